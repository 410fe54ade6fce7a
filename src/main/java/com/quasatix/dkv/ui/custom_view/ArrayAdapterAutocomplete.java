/*
 * Adapts a list of objects to rows of an auto-complete drop-down, showing each object's toString
 * in a TextView and filtering the rows by a typed prefix. mObjects is what the views show. The
 * first filter run copies it into mOriginalValues, and from then on add, insert, remove and clear
 * edit that full copy, while mObjects holds only the last filter result. The filter matches the
 * text before the first comma, with or without accents, or the start of any word in it.
 * publishResults then swaps mObjects for the matches.
 */
package com.quasatix.dkv.ui.custom_view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.quasatix.dkv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ArrayAdapterAutocomplete<T> extends BaseAdapter implements Filterable {
    public Context mContext;
    public int mResource;
    public int mDropDownResource;
    public int mFieldId = 0;
    public LayoutInflater mInflater;
    public List<T> mObjects;
    /**
     * Guards mOriginalValues, which the filter copies on its worker thread while add, insert,
     * remove and clear may change it.
     */
    public final Object mLock = new Object();
    /**
     * Null until the first filter run; after that it is the full unfiltered list that edits go to.
     */
    public ArrayList<T> mOriginalValues;
    /**
     * When false, edits skip notifying. Any notifyDataSetChanged call sets it back to true, so
     * setNotifyOnChange(false) lasts only until the next notification.
     */
    public boolean mNotifyOnChange = true;
    public ArrayAdapterAutocomplete<T>.HRArrayFilter mFilter;
    public static HashMap<String, Integer> hashMapPrefixAndOccur = new HashMap();

    public ArrayAdapterAutocomplete(Context context, int resource) {
        this.init(context, resource, 0, new ArrayList<T>());
    }

    public ArrayAdapterAutocomplete(Context context, int resource, int textViewResourceId) {
        this.init(context, resource, textViewResourceId, new ArrayList<T>());
    }

    public ArrayAdapterAutocomplete(Context context, int resource, int textViewResourceId, List<T> objects) {
        this.init(context, resource, textViewResourceId, objects);
    }

    public ArrayAdapterAutocomplete(Context context, int resource, int textViewResourceId, T[] objects) {
        // Arrays.asList gives a fixed-size list, so adding or inserting on an adapter built from
        // an array throws UnsupportedOperationException until a filter run has copied the items
        // into mOriginalValues.
        this.init(context, resource, textViewResourceId, Arrays.asList(objects));
    }

    public ArrayAdapterAutocomplete(Context context, int resource, List<T> objects) {
        this.init(context, resource, 0, objects);
    }

    public ArrayAdapterAutocomplete(Context context, int resource, T[] objects) {
        this.init(context, resource, 0, Arrays.asList(objects));
    }

    public Context getContext() {
        return this.mContext;
    }

    public void add(T object) {
        // Once a filter has run, new items go into the full list only, and the shown list picks
        // them up at the next filter run.
        if (this.mOriginalValues != null) {
            synchronized (this.mLock) {
                this.mOriginalValues.add(object);
                if (this.mNotifyOnChange) {
                    this.notifyDataSetChanged();
                }
            }
        } else {
            this.mObjects.add(object);
            if (this.mNotifyOnChange) {
                this.notifyDataSetChanged();
            }
        }

    }

    public void insert(T object, int index) {
        if (this.mOriginalValues != null) {
            synchronized (this.mLock) {
                this.mOriginalValues.add(index, object);
                if (this.mNotifyOnChange) {
                    this.notifyDataSetChanged();
                }
            }
        } else {
            this.mObjects.add(index, object);
            if (this.mNotifyOnChange) {
                this.notifyDataSetChanged();
            }
        }

    }

    public void remove(T object) {
        if (this.mOriginalValues != null) {
            synchronized (this.mLock) {
                this.mOriginalValues.remove(object);
            }
        } else {
            this.mObjects.remove(object);
        }

        if (this.mNotifyOnChange) {
            this.notifyDataSetChanged();
        }

    }

    public void clear() {
        if (this.mOriginalValues != null) {
            synchronized (this.mLock) {
                this.mOriginalValues.clear();
            }
        } else {
            this.mObjects.clear();
        }

        if (this.mNotifyOnChange) {
            this.notifyDataSetChanged();
        }

    }

    public void sort(Comparator<? super T> comparator) {
        // Sorts only the list currently shown. mOriginalValues keeps its own order, which the next
        // filter run starts from.
        Collections.sort(this.mObjects, comparator);
        if (this.mNotifyOnChange) {
            this.notifyDataSetChanged();
        }

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        this.mNotifyOnChange = true;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.mNotifyOnChange = notifyOnChange;
    }

    private void init(Context context, int resource, int textViewResourceId, List<T> objects) {
        this.mContext = context;
        // This string is the system service name for a LayoutInflater, the value of
        // Context.LAYOUT_INFLATER_SERVICE.
        this.mInflater = (LayoutInflater)context.getSystemService("layout_inflater");
        // Normal and drop-down rows start with the same layout, and setDropDownViewResource later
        // changes only the drop-down one.
        this.mResource = this.mDropDownResource = resource;
        this.mObjects = objects;
        this.mFieldId = textViewResourceId;
    }

    public static ArrayAdapterAutocomplete<CharSequence> createFromResource(Context context, int textArrayResId, int textViewResId) {
        CharSequence[] strings = context.getResources().getTextArray(textArrayResId);
        // textViewResId is passed as the layout while the field id stays 0, so that layout's root
        // must itself be a TextView.
        return new ArrayAdapterAutocomplete(context, textViewResId, strings);
    }

    @Override
    public int getCount() {
        return this.mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return this.mObjects.get(position);
    }

    public int getPosition(T item) {
        return this.mObjects.indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same id can name a different item after filtering changes
        // mObjects.
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.createViewFromResource(position, convertView, parent, this.mResource);
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        View view;
        if (convertView == null) {
            // convertView is reused as-is, so rows reaching this method must come from a layout
            // with the same text view setup.
            view = this.mInflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        TextView text;
        try {
            // With field id 0 the whole row must be a TextView. Otherwise the text goes into its
            // child with id mFieldId.
            if (this.mFieldId == 0) {
                text = (TextView)view;
            } else {
                text = (TextView)view.findViewById(this.mFieldId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }

        T item = this.getItem(position);
        // Shows toString of the item, the same text that the filter matches against.
        text.setText(item.toString());

        return view;
    }

    public void setDropDownViewResource(int resource) {
        this.mDropDownResource = resource;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return this.createViewFromResource(position, convertView, parent, this.mDropDownResource);
    }

    @Override
    public ArrayAdapterAutocomplete<T>.HRArrayFilter getFilter() {
        // Created on first request and then reused for later calls.
        if (this.mFilter == null) {
            this.mFilter = new HRArrayFilter();
        }

        return this.mFilter;
    }

    public class HRArrayFilter extends Filter {
        private HRArrayFilter() {
        }

        // Replaces accented and palatal letters with their plain forms and strips spaces
        private String toNoPalatals(String data) {
            String noPalatals = data.replace("Č", "C");
            noPalatals = noPalatals.replace("Ć", "C");
            noPalatals = noPalatals.replace("Š ", "S");
            noPalatals = noPalatals.replace("Đ", "D");
            noPalatals = noPalatals.replace("Ž", "Z");
            noPalatals = noPalatals.replace("č", "c");
            noPalatals = noPalatals.replace("ć", "c");
            noPalatals = noPalatals.replace("š", "s");
            noPalatals = noPalatals.replace("đ", "d");
            noPalatals = noPalatals.replace("ž", "z");
            noPalatals = noPalatals.replace("á", "a");
            noPalatals = noPalatals.replace("é", "e");
            noPalatals = noPalatals.replace("í", "i");
            noPalatals = noPalatals.replace("ó", "o");
            noPalatals = noPalatals.replace("ú", "u");
            // Removing spaces lets a prefix typed without spaces match a multi-word name: item
            // "red car" becomes "redcar", which starts with the prefix "redc".
            noPalatals = noPalatals.replace(" ", "");
            return noPalatals;
        }

        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // The first filter run snapshots the shown items as the full list, and later runs
            // start from that snapshot instead of the narrowed mObjects.
            if (ArrayAdapterAutocomplete.this.mOriginalValues == null) {
                synchronized (ArrayAdapterAutocomplete.this.mLock) {
                    ArrayAdapterAutocomplete.this.mOriginalValues = new ArrayList(ArrayAdapterAutocomplete.this.mObjects);
                }
            }

            if (prefix != null && prefix.length() != 0) {
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<T> values;
                synchronized (ArrayAdapterAutocomplete.this.mLock) {
                    // Copying under the lock lets matching run without holding it while edits
                    // continue.
                    values = new ArrayList<T>(ArrayAdapterAutocomplete.this.mOriginalValues);
                }
                int count = values.size();
                ArrayList<T> newValues = new ArrayList(count);

                // An item matches when its first comma-separated part, or any of its words, starts with the prefix
                valuesLoop:
                for(int i = 0; i < count; ++i) {
                    T value = values.get(i);
                    String valueText = value.toString();
                    String[] parts = valueText.split(",");
                    // Only the text before the first comma is matched, so for "Aa Bb, Cc" the text
                    // searched is "aa bb".
                    valueText = parts[0].toLowerCase();
                    String plainValueText = this.toNoPalatals(valueText);
                    String plainPrefix = this.toNoPalatals(prefixString);
                    // Tries the raw text first, then both sides with accents and spaces removed.
                    // For item "Čas" and prefix "cas", the raw text "čas" fails, but the plain
                    // forms "cas" and "cas" match.
                    if (!valueText.startsWith(prefixString) && !plainValueText.startsWith(plainPrefix)) {
                        // Word matching uses the raw lowercased words, not their accent-free
                        // forms. For example, prefix "st" matches "main street" through its second
                        // word.
                        String[] words = valueText.split(" ");
                        int wordCount = words.length;

                        for(int k = 0; k < wordCount; ++k) {
                            String word = words[k];
                            if (word.startsWith(prefixString)) {
                                // Matches are inserted at index 0, so the result comes out in the
                                // reverse of the full list's order.
                                newValues.add(0, value);
                                // Moves to the next item at the first matching word, so each item
                                // is added at most once.
                                continue valuesLoop;
                            }
                        }
                    } else {
                        newValues.add(0, value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            } else {
                synchronized (ArrayAdapterAutocomplete.this.mLock) {
                    // A null or empty prefix returns a copy of the whole list, taken under the
                    // lock since edits may change it.
                    ArrayList<T> list = new ArrayList(ArrayAdapterAutocomplete.this.mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list becomes the result list, so getItem, getCount and sort now work on
            // the matches.
            ArrayAdapterAutocomplete.this.mObjects = (List)results.values;
            if (results.count > 0) {
                ArrayAdapterAutocomplete.this.notifyDataSetChanged();
            } else {
                // With no matches, the views are marked invalid rather than just changed.
                ArrayAdapterAutocomplete.this.notifyDataSetInvalidated();
            }

        }
    }
}
