/*
 * Lets a Kotlin Function1 serve as an RxJava Action1: every value given to call is forwarded to it
 * and the return ignored.
 */
package ui.common;

import kotlin.jvm.functions.Function1;

/**
 * 将函数对象适配为点击事件回调
 */
public final class SlowClickAction1Adapter implements rx.functions.Action1 {
    public final Function1 function;

    public SlowClickAction1Adapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        function.invoke(obj);
    }
}
