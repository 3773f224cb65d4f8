/*
 * Shows a list of android.location.Address values as rows of R.layout.adapter_location, each
 * displaying the address's first line in a FontText. getView reuses recycled rows through a
 * ViewHolder stored in the view's tag. getItem and getItemId both go through getAddress on the
 * same list.
 */
package com.ellaren.ui.adapter;

import android.content.Context;
import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter implements Filterable {

    private ArrayList<Address> addresses;
    private LayoutInflater inflater;

    public AddressAdapter(Context context, ArrayList<Address> addresses) {
        this.inflater = LayoutInflater.from(context);
        // The list is stored by reference, not copied, so changes the caller makes to it show up
        // after notifyDataSetChanged.
        this.addresses = addresses;
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view asks for no positions.
        return addresses == null ? 0 : addresses.size();
    }

    public Address getAddress(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The id is the Address object's hashCode widened to long.
        return getAddress(position).hashCode();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Rows are redrawn from the same addresses list; no entries are removed or
                // reordered here.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its ViewHolder in the tag, so only new rows are inflated
        // and bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_location, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.titleItem.setText(getAddress(position).getAddressLine(0));
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.location_name)
        FontText titleItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
