/*
 * Turns a list of MainMenu_Items into RecyclerView rows. Each holder looks up its icon and three
 * text views once, and binding copies an item's icon, name, description and like count into them.
 * The listener set during binding starts the activity class that getmClass returns, using the
 * context given at construction.
 */
package com.velraria.prankapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Main menu rows: icon, name, description and like count; a tap opens the row's screen.
 */
public class first_main_menu_adapter extends RecyclerView.Adapter<first_main_menu_adapter.ViewHolder> {
    private Context mContext;
    /**
     * The list is kept by reference. Changes to it appear only after the adapter is notified.
     */
    private ArrayList<MainMenu_Items> mItems;

    public first_main_menu_adapter(Context context, ArrayList<MainMenu_Items> items) {
        mContext = context;
        mItems = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, desc, likes;

        /**
         * The views are looked up once per holder, not on every bind.
         */
        ViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.menu_icon);
            name = v.findViewById(R.id.menu_name);
            desc = v.findViewById(R.id.menu_desc);
            likes = v.findViewById(R.id.menu_likes);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.first_main_menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MainMenu_Items item = mItems.get(position);
        holder.icon.setImageResource(item.getIcon_image());
        holder.name.setText(item.getName());
        holder.desc.setText(item.getDesc());
        // The count is turned into text first, because an int passed straight to setText is taken
        // as a string resource id.
        holder.likes.setText(String.valueOf(item.getLikes()));
        // Each bind sets a new listener that captures this position's item, so a recycled row
        // opens the screen of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, item.getmClass()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
