/*
 * Gives every fragment a fixed setup order. onCreateView inflates getLayoutId() and binds Butter
 * Knife to that view. onViewCreated then runs initView and initData in that order, so both hooks
 * see bound fields. Listeners added through subscribeEvents go into a list owned by this fragment,
 * and onDestroyView drops them together with the bindings. The spacer and sendEvent calls cast
 * requireActivity() to BaseActivity, so the fragment must be attached and its host must be a
 * BaseActivity, or they throw.
 */
package app.shared.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldator.drivingtestbook.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.util.event.EventMessage;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds Butter Knife, then runs initView and
 * initData. Its host is a BaseActivity, whose spacer and events it shares.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set only in onCreateView; onDestroyView calls unbind on it, so that pairing must hold.
     */
    private Unbinder unbinder;
    private final List<EventMessage.Listener> eventListeners = new ArrayList<>();

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before unbinding, so no event is handed to this fragment after its
        // bound fields are cleared.
        EventMessage.unsubscribeAll(eventListeners);
        unbinder.unbind();
    }

    public void setupScreenView(View view) {
        ((BaseActivity) requireActivity()).setupScreenView(view);
    }

    /** The home page's settings button: pressed, it shrinks a little. */
    public void setupHomeSetView(View view) {
        BaseActivity.addScaleTouch(view);
    }

    public void sendEvent(int code, Object data) {
        ((BaseActivity) requireActivity()).sendEvent(code, data);
    }

    /** Subscribes to app events until this fragment's view is destroyed. */
    public void subscribeEvents(EventMessage.Listener listener) {
        EventMessage.subscribe(eventListeners, listener);
    }
}
