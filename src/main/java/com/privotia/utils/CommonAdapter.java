/*
 * RecyclerView adapter that inflates one layout for every row and hands binding and click handling
 * to a caller-supplied listener. Each of the two constructors takes one of two listener interfaces
 * with identical methods; onBindViewHolder calls bindView on whichever is set, then wires tap and
 * long-press on the row to that listener with the item at the holder's current position.
 * doReferesh swaps the backing list and redraws all rows.
 */
package com.privotia.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used with the four-argument constructor, which also sets the Type value passed to bindView.
     */
    public interface OnViewBindListener{
        public void bindView(View view, final int position, final int Type, final Object obj);
        public void onHolderClick(final int position, final Object obj);
        public void onHolderLongClick(final int position, final Object obj);
    }

    /**
     * Same methods as OnViewBindListener; with the three-argument constructor Type stays 0 when
     * bindView is called.
     */
    public interface OnViewBindWithLongListener{
        public void bindView(View view, final int position, final int Type, final Object obj);
        public void onHolderClick(final int position, final Object obj);
        public void onHolderLongClick(final int position, final Object obj);
    }

    private int resLayoutId;
    /**
     * Held by reference, so changes the caller makes to this list appear after a notify call.
     */
    private ArrayList<?> mData;
    private OnViewBindListener onViewBindListener;
    OnViewBindWithLongListener onViewBindWithLongListener;
    private int Type;
    public CommonAdapter(ArrayList<?> mData,int resLayoutId,OnViewBindWithLongListener onViewBindWithLongListener){
        this.onViewBindWithLongListener=onViewBindWithLongListener;
        this.mData=mData;
        this.resLayoutId = resLayoutId;
    }

    public CommonAdapter(ArrayList<?> mData,int resLayoutId,OnViewBindListener onViewBindListener,int Type){
        this.onViewBindListener=onViewBindListener;
        this.mData=mData;
        this.resLayoutId = resLayoutId;
        this.Type=Type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(resLayoutId, parent, false);

        return new CommonAdapter.CustomViewHolder(itemView);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{
        public CustomViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof CommonAdapter.CustomViewHolder){
            CustomViewHolder holder=(CustomViewHolder)viewHolder;
            if(onViewBindListener!=null){
                final OnViewBindListener listener=onViewBindListener;
                listener.bindView(holder.itemView, position,Type, mData.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's current position, so items inserted or removed since the
                        // bind do not shift which element it points to.
                        listener.onHolderClick(holder.getLayoutPosition(),mData.get(holder.getLayoutPosition()));
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.onHolderLongClick(holder.getLayoutPosition(),mData.get(holder.getLayoutPosition()));
                        // Returning false leaves the long press unconsumed, so Android treats it
                        // as unhandled.
                        return false;
                    }
                });
            }

            // Same wiring as above, but the handlers read the field rather than a local copy, so a
            // later change to onViewBindWithLongListener is seen at click time.
            if(onViewBindWithLongListener!=null){
                final OnViewBindWithLongListener listener=onViewBindWithLongListener;
                listener.bindView(holder.itemView, position,Type, mData.get(position));
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onViewBindWithLongListener.onHolderLongClick(holder.getLayoutPosition(),mData.get(holder.getLayoutPosition()));
                        return false;
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewBindWithLongListener.onHolderClick(holder.getLayoutPosition(),mData.get(holder.getLayoutPosition()));
                    }
                });
            }



        }

    }




    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        if (mData!= null) {
            return mData.size();
        }else{
            return 0;
        }

    }

    /**
     * Replaces the list reference and redraws every row; notifyDataSetChanged gives no per-item
     * change details, so no item animations run.
     */
    public void doReferesh(ArrayList<?> list){
        mData=list;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so edits through it change what the adapter shows after the
     * next notify.
     */
    public ArrayList<?> getList(){return mData;}

}
