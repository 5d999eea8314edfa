/*
 * Base fragment that injects its arguments in onCreate, then builds its views in onCreateView.
 * Each subclass adds its views to a bare FrameLayout root in inflateViews. ButterKnife then binds
 * annotated fields against that root.
 */
package com.torbelor.psmaster;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so fields marked with @Arg are already filled when
        // inflateViews runs.
        FragmentArgs.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container given to subclasses is this root, not the parent. Subclasses must add
        // their views to it themselves.
        FrameLayout root = new FrameLayout(getActivity());
        inflateViews(inflater, root, savedInstanceState);
        // Binds only after inflateViews, so the views looked up by ButterKnife already exist.
        ButterKnife.bind(this, root);
        return root;
    }

    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
