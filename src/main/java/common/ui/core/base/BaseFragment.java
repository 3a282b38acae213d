/*
 * Template for fragments: onCreateView inflates the layout from setLayoutResId, then onViewCreated
 * calls initView and then initData. Both run on every view creation, so a fragment whose view is
 * rebuilt runs them again.
 */
package common.ui.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Inflates setLayoutResId(), then runs initView and initData once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int setLayoutResId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the fragment manager attaches the returned view itself.
        return inflater.inflate(setLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }
}
