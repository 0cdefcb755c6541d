/*
 * Renders the presenter's current renderer list, reading it afresh in getItemCount and
 * onBindViewHolder, so a new list takes effect at the next notifyDataSetChanged. Each bound row
 * shows the renderer's title and either R.string.active_renderer or its description, and it sends
 * clicks back to the presenter's onRendererClicked.
 */
package org.talsario.music.ui3.renderer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import org.talsario.music.R;
import org.talsario.music.playback.renderer.client.RendererInfo;

/**
 * A row per renderer of the presenter (R.layout.renderer_item): its title, and its description
 * or, for the active one, R.string.active_renderer.
 */
public class RendererScreenViewAdapter extends RecyclerView.Adapter<RendererScreenViewAdapter.ViewHolder> {

    final RendererScreenPresenter mPresenter;

    @Inject
    public RendererScreenViewAdapter(RendererScreenPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.renderer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position stays within the list that getItemCount sized, because the presenter replaces
        // the list and then notifies.
        final RendererInfo renderer = mPresenter.getRenderers().get(position);
        holder.title.setText(renderer.getTitle());
        // isActive reads the playback state on each bind, so the marker is only as fresh as the
        // last rebind.
        if (mPresenter.isActive(renderer)) {
            holder.subtitle.setText(R.string.active_renderer);
        } else {
            holder.subtitle.setText(renderer.getDescription());
        }
        // A new listener is set on every bind because recycled rows are rebound to other
        // renderers; it captures the renderer shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onRendererClicked(renderer);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPresenter.getRenderers().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.renderer_title);
            subtitle = (TextView) itemView.findViewById(R.id.renderer_subtitle);
        }
    }
}
