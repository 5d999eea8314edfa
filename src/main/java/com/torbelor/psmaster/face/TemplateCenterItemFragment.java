/*
 * One page of the template screen. It shows the template id it was created with as plain text. The
 * id arrives as a fragment argument and is injected in BaseFragment.onCreate before the view is
 * built.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.BaseFragment;

@FragmentWithArgs
public class TemplateCenterItemFragment extends BaseFragment {

    @Arg
    Long templateId;

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        // Gives "null" when no id was set.
        text.setText(String.valueOf(templateId));
        container.addView(text);
    }
}
