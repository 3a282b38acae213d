package ui.common;

import ua9e2.uab8d.ua910.ua99b_2;

/**
 * 将函数对象适配为点击事件回调
 */
public final class SlowClickAction1Adapter implements ua86f.ua98c.uaa9c {
    public final ua99b_2 function;

    public SlowClickAction1Adapter(ua99b_2 function) {
        this.function = function;
    }

    /**
     * Forwards each click event to the function and discards its return value.
     */
    @Override
    public final void call(Object obj) {
        function.invoke(obj);
    }
}
