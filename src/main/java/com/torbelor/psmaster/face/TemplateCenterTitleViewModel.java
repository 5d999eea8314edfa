package com.torbelor.psmaster.face;

import android.view.View;
import android.widget.TextView;

import com.torbelor.buguabase.ui.IBuguaListItem;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.psmaster.R;

import java.util.List;

/**
 * List item for one template title. Binding writes the title and the selected state into a
 * recycled TextView. Binding also tags the view with this model, so that each view records which
 * model last bound it. A click asks the contract view to select the template. select() then marks
 * exactly one title in the shared list as selected and refreshes the views still showing their own
 * titles.
 */
public class TemplateCenterTitleViewModel implements IBuguaListItem {

    private final TemplateCenterContract.View view;
    private final List<IBuguaListItem> titles;
    private final long templateId;
    private final String title;
    private boolean selected;
    /**
     * The view last bound to this model. It may since have been rebound to another title.
     */
    private View tagView;

    TemplateCenterTitleViewModel(TemplateCenterContract.View view, List<IBuguaListItem> titles, long templateId, String title) {
        this.view = view;
        this.titles = titles;
        this.templateId = templateId;
        this.title = title;
    }

    @Override
    public int getViewType() {
        // The same id keys the adapter's layout map, so the builder must register it.
        return R.id.vm_template_center_title;
    }

    @Override
    public void bind(View tagView) {
        this.tagView = tagView;
        // Lets select() tell whether this view still belongs to this model after recycling.
        tagView.setTag(this);
        ((TextView) tagView).setText(title);
        tagView.setSelected(selected);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection goes through the contract view, not select(), so the screen decides
                // what a click changes.
                view.selectTemplate(templateId);
            }
        });
    }

    public void select() {
        for (IBuguaListItem item : titles) {
            // Every item in the list must be a TemplateCenterTitleViewModel, or the cast throws
            // ClassCastException.
            TemplateCenterTitleViewModel other = (TemplateCenterTitleViewModel) item;
            // State is set even for titles that are off screen, so the next bind shows it.
            other.selected = other == this;
            // Skips a view recycled for another title.
            if (other.tagView != null && other.tagView.getTag() == other) {
                other.tagView.setSelected(other.selected);
            }
        }
    }
}
