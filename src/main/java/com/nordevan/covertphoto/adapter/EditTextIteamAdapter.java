package com.nordevan.covertphoto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevan.covertphoto.R;

import app.ui.clicks.EditTextItemClickListener;

import java.util.ArrayList;

/**
 * Shows the text item names and highlights the selected ones
 */
public class EditTextIteamAdapter extends RecyclerView.Adapter<EditTextIteamAdapter.MyViewHolder> {
    /**
     * Activity context for all works
     */
    public Context context;

    /**
     * this ArrayList stores the item names
     */
    public ArrayList<String> names;

    /**
     * this Boolean ArrayList stores for each item whether it is selected
     */
    public ArrayList<Boolean> selected;

    /**
     * Here, Initialize the view as per xml file
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edittext_iteam, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Constructor that initialize the this two Array List
     * ArrayList of String name and boolean selected
     */
    public EditTextIteamAdapter(Context context, ArrayList<String> names, ArrayList<Boolean> selected) {
        // names and selected are parallel lists: selected must be at least as long as names, since
        // binding reads both at the same position.
        this.context = context;
        this.names = names;
        this.selected = selected;
    }

    /**
     * Here, fill the data as per Inilalized selection
     * if the item is active than change the text color and background color of icon
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.iteamName.setText(names.get(position));
        // The Boolean auto-unboxes, so a null entry throws NullPointerException.
        if (selected.get(position)) {
            // Both branches set both colors so a recycled view never keeps the previous item's
            // look.
            holder.maincard.setCardBackgroundColor(context.getResources().getColor(R.color.colorSelectionMainScreen));
            holder.iteamName.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            holder.maincard.setCardBackgroundColor(context.getResources().getColor(R.color.colorBlack));
            holder.iteamName.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        // The listener keeps the position this view was bound to.
        holder.maincard.setOnClickListener(new EditTextItemClickListener(this, position));
    }

    /**
     * Here, it return the value for how much data is willing to show
     */
    @Override
    public int getItemCount() {
        // The count comes from names alone.
        return names.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView iteamName;
        @BindView(R.id.cv_main)
        public CardView maincard;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
