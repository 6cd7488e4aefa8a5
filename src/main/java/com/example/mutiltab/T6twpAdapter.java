/*
 * Adapts the rows of T6twplan's list to ls_t6tw_plan item views. getView splits the row at the
 * requested position on '$', puts pieces 1 to 5 into five TextViews and joins pieces 6 and 7 into
 * the sixth. Piece 0 is not shown. Inflated views keep their TextViews in a ViewHolder set as the
 * tag, so recycled views skip the lookups.
 */
package com.example.mutiltab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class T6twpAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as passed in; one list item per element.
     */
    private String[] list;

    public T6twpAdapter(Context context, String[] list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int i) {
        return list[i];
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the item ID.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Every row must split into at least eight pieces, since index 7 is read. T6twplan's blank
        // row " $ $ $ $ $ $ $ " gives exactly eight.
        String[] recolist = list[position].split("\\$");
            String lname = recolist[1];
            String lplay = recolist[2];
            String lphone = recolist[3];
            String ltype = recolist[4];
            String lvip = recolist[5];
            String lnum1 =recolist[6];
            String lnum2 =recolist[7];

            LayoutInflater _LayoutInflater = LayoutInflater.from(context);
            // A null view means nothing to recycle, so a new one is inflated and its holder
            // cached; otherwise the stored holder is reused.
            if (view == null) {
                view = _LayoutInflater.inflate(R.layout.ls_t6tw_plan, null);
                holder = new ViewHolder();
                holder.lname = view.findViewById(R.id.t6_twp_lname);
                holder.lplay = view.findViewById(R.id.t6_twp_lplay);
                holder.lphone = view.findViewById(R.id.t6_twp_lphone);
                holder.ltype = view.findViewById(R.id.t6_twp_ltype);
                holder.lvip = view.findViewById(R.id.t6_twp_lvip);
                holder.lnum =  view.findViewById(R.id.t6_twp_lnum);
                view.setTag(holder);
            } else {
                holder =(ViewHolder) view.getTag();
            }
            holder.lname.setText(lname);
            // The one-argument setTextSize uses sp, so each field is 13sp.
            holder.lname.setTextSize(13);
            holder.lplay.setText(lplay);
            holder.lplay.setTextSize(13);
            holder.lphone.setText(lphone);
            holder.lphone.setTextSize(13);
            holder.ltype.setText(ltype);
            holder.ltype.setTextSize(13);
            holder.lvip.setText(lvip);
            holder.lvip.setTextSize(13);
            // Pieces 6 and 7 are shown as one text, e.g. "3" and "2" display as "3+2".
            holder.lnum.setText(lnum1+"+"+lnum2);
            holder.lnum.setTextSize(13);
            return view;
    }

    /**
     * Caches the six TextViews of one item view so getView can refill it without findViewById.
     */
    class ViewHolder {
        TextView lname;
        TextView lplay;
        TextView lphone;
        TextView ltype;
        TextView lvip;
        TextView lnum;
    }
}
