/*
 * Binds a list of Model to grid cells: onCreateViewHolder inflates grid_item, and MyViewHolder
 * looks up its cover and name views once. onBindViewHolder then copies the Model at each position
 * into those cached views. The list is kept as passed, and getItemCount reads its size on every
 * call.
 */
package com.melrovel.socialmedia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each Model's cover and name in one cell of Home's grid.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    private Context mContext;
    private List<Model> mList;

    public RecyclerAdapter(Context mContext, List<Model> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            // The lookups run once per holder, so binding, which repeats each time a cell is
            // reused, only sets values.
            cover = view.findViewById(R.id.cover);
            name = view.findViewById(R.id.name);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent is still
        // passed so that grid_item's layout params apply.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Model model = mList.get(position);
        holder.cover.setImageResource(model.getCover());
        holder.name.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
