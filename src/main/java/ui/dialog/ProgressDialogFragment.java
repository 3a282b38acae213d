/*
 * Loading dialog fragment. onCreateView inflates the progress layout. onViewCreated finds the
 * message TextView, caching it by id, and shows messageResId or the default loading string.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvonix.ui.R;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 加载对话框
 */
public final class ProgressDialogFragment extends DialogFragment {
    /**
     * Read in onViewCreated, so it must be set before the view is created; null selects
     * R.string.loading.
     */
    public Integer messageResId;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bk_fragment_progress_dialog, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied with the view so a recreated view never reuses a TextView from the destroyed
        // one.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int tvMessage = R.id.tvMessage;
        // 先从缓存中取，取不到再从根视图中查找并缓存
        View messageView = viewCache.get(tvMessage);
        // getView() already returns the layout inflated in onCreateView, so the lookup searches
        // it.
        if (messageView == null) {
            View root = getView();
            if (root != null) {
                messageView = root.findViewById(tvMessage);
                if (messageView != null) {
                    viewCache.put(tvMessage, messageView);
                }
            }
        }
        ((TextView) messageView).setText(getString(messageResId != null ? messageResId : R.string.loading));
    }

}
