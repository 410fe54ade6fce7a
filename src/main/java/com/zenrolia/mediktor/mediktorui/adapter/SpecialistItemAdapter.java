/*
 * Feeds a RecyclerView with a list of specialists held in an ExternUserVL, pages in more of them,
 * and puts two fixed rows above them. Position 0 is an HTML description header and position 1 is a
 * subheader row. After them comes either one row per loaded specialist or, when a loaded page came
 * back empty, a single empty-state row. Any rows beyond those are left to
 * GenericRecyclerItemAdapter. getNextPage sends one paged request through ExternUserBO at a time,
 * and the results arrive through setItems or addItems, which clear lastRequest so that the next
 * page can be asked for.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericRecyclerItemAdapter;

import java.util.List;

public class SpecialistItemAdapter extends GenericRecyclerItemAdapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SPECIALIST = 0;
    /**
     * View type ids are compared in getItemViewType and onCreateViewHolder; they must not clash
     * with ids that the superclass returns for its own rows.
     */
    public static final int TYPE_SPECIALIST_EMPTY = 2;
    public static final int TYPE_HEADER = 4;
    public static final int TYPE_HEADER_SEP = 5;


    /**
     * Null until the first setItems or addItems call. While it is null, only the two header rows
     * and the superclass rows are counted.
     */
    public ExternUserVL items;

    public String sectionDescription = "";
    /**
     * When true, the description text and the subheader text are hidden in onBindViewHolder.
     */
    public boolean filters = false;

    /**
     * The most recently received page; its offset and count give the offset of the next request.
     */
    public ExternUserVL lastAddedItems;
    /**
     * Non-null while a page request is outstanding, which stops getNextPage from sending a
     * duplicate; setItems and addItems reset it to null.
     */
    public ExternUserVL lastRequest;

    public List<String> specialtiesFilter;
    public List<String> productsFilter;
    public List<String> obligatoryCategoriesFilter;
    public List<String> searchFilter;

    public Context context;


    public SpecialistItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list, as for a first page, and always re-enables paging whatever the page
     * size.
     */
    public void setItems(ExternUserVL newItems) {
        this.items = newItems;
        this.lastAddedItems = newItems;
        lastRequest = null;
        finishedLoadingNextPage();
        setAllowMorePages(true);
    }

    /**
     * Appends a further page. Paging stays on only when the page came back full: a request with
     * count 5 that returns 5 rows allows another page, while 3 rows end paging.
     */
    public void addItems(ExternUserVL newItems) {
        if (items == null) {
            items = new ExternUserVL();
        }
        lastAddedItems = newItems;
        items.addAll(newItems);
        lastRequest = null;
        finishedLoadingNextPage();
        setAllowMorePages(newItems.size() >= newItems.getCount());
    }

    /**
     * Example with the superclass counting 0 rows: 3 items give 0+2+3 = 5; an empty list gives
     * 0+2+1 = 3; null items give 2.
     */
    @Override
    public int getItemCount() {
        // the first two positions are the header and the header separator
        int result = super.getItemCount() + 2;
        if (items != null) {
            if (items.size() == 0) {
                result++;
            } else {
                result += items.size();
            }
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == 1) {
            return TYPE_HEADER_SEP;
        }
        // An empty list maps every position after the headers to the empty-state row. Otherwise
        // positions 2 to size+1 are specialists, so with 3 items position 4 (4-2=2<3) is a
        // specialist and position 5 falls through to the superclass.
        if (items != null) {
            if (items.size() == 0) {
                return TYPE_SPECIALIST_EMPTY;
            } else {
                if (position - 2 < items.size()) return TYPE_SPECIALIST;
            }
        }

        return super.getItemViewType(position);
    }


    /**
     * Dispatches on the holder's class rather than on the view type, so the superclass binding
     * runs first and the header and row holders are then filled here.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof HtmlContentViewHolder) {
            HtmlContentViewHolder header = (HtmlContentViewHolder) holder;

            header.tvSubHeader.setText(Utils.trimLF(Utils.fromHtml(sectionDescription)));
            if (filters) {
                header.tvSubHeader.setVisibility(View.GONE);
            } else {
                header.tvSubHeader.setVisibility(View.VISIBLE);
            }


            // The setTextAppearance(int) overload only exists from API 23, so older devices use
            // the overload that takes a Context.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                header.tvSubHeader.setTextAppearance(MediktorApp.getInstance().getAppContext(), R.style.FontStyle_H4);
            } else {
                header.tvSubHeader.setTextAppearance(R.style.FontStyle_H4);
            }
            header.tvSubHeader.setGravity(Gravity.CENTER_HORIZONTAL);
            // Runs after setTextAppearance so that the style's typeface is overridden with a
            // normal weight.
            header.tvSubHeader.setTypeface(null, Typeface.NORMAL);
            header.rootView.setBackgroundColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.GR5));
        } else if (holder instanceof SubHeaderViewHolder) {
            SubHeaderViewHolder header = (SubHeaderViewHolder) holder;

            header.tvSubHeader.setText(Utils.getText("texto_consulta_especialistas_conectados"));

            if (filters) {
                header.vSeparartor.setVisibility(View.GONE);
                header.tvSubHeader.setVisibility(View.GONE);

            } else {
                header.vSeparartor.setVisibility(View.GONE);
                header.tvSubHeader.setVisibility(View.GONE);

            }


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                header.tvSubHeader.setTextAppearance(MediktorApp.getInstance().getAppContext(), R.style.FontStyle_H4);
            } else {
                header.tvSubHeader.setTextAppearance(R.style.FontStyle_H4);
            }
            header.tvSubHeader.setGravity(Gravity.CENTER_HORIZONTAL);
            header.tvSubHeader.setTypeface(null, Typeface.NORMAL);
            header.rootView.setBackgroundColor(MediktorApp.getInstance().getAppContext().getResources().getColor(R.color.GR5));
        } else if (holder instanceof WhatIsTheMatterViewHolder) {
            ((WhatIsTheMatterViewHolder) holder).setItem(Utils.getText("texto_consulta_especialista_ningun_conectado"), R.drawable.error_doct);
        } else if (holder instanceof SpecialistItemAdapterViewHolder) {
            ((SpecialistItemAdapterViewHolder) holder).setItem(items.get(position - 2));
        }
    }

    /**
     * Every holder is built through MediktorApp.getNewInstance, passing the holder class and its
     * constructor arguments. Specialist rows also receive the adapter's context for image loading.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_htmlcontent, parent, false);
            holder = MediktorApp.getInstance().getNewInstance(HtmlContentViewHolder.class, v);
        } else if (viewType == TYPE_HEADER_SEP) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_subheader_separator, parent, false);
            TextView tvSubHeader = (TextView) v.findViewById(R.id.tvSubHeader);
            holder = MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, v);

        } else if (viewType == TYPE_SPECIALIST) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.specialist_list_item, parent, false);
            holder = MediktorApp.getInstance().getNewInstance(SpecialistItemAdapterViewHolder.class, v, context);
        } else if (viewType == TYPE_SPECIALIST_EMPTY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_empty, parent, false);
            holder = MediktorApp.getInstance().getNewInstance(WhatIsTheMatterViewHolder.class, v);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    public int getNumSpecialists() {
        return 1;
    }


    /**
     * Builds the request from the current filter lists and sends it only when no earlier request
     * is pending. Example: a last page with offset 10 and count 5 asks for offset 15 and count 5.
     * With no page yet, it asks for 5 from offset 0.
     */
    @Override
    public void getNextPage() {
        if (lastRequest == null) {
            lastRequest = new ExternUserVL();
            lastRequest.setSpecialtiesFilter(specialtiesFilter);
            lastRequest.setProductsFilter(productsFilter);
            lastRequest.setObligatoryCategoriesFilter(obligatoryCategoriesFilter);
            if (searchFilter != null) {
                // Only the first search term is sent, so a non-null searchFilter must hold at
                // least one entry.
                lastRequest.setSearchFilter(searchFilter.get(0));
            }
            if (lastAddedItems != null) {
                lastRequest.setCount(lastAddedItems.getCount());
                lastRequest.setOffset(lastAddedItems.getOffset() + lastAddedItems.getCount());
            } else {
                lastRequest.setCount(5);
                lastRequest.setOffset(0);
            }
            MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserList(lastRequest);
        }
    }


    public ExternUserVL getItems() {
        return this.items;
    }


    /**
     * The description must be non-null; it is kept as a plain String and rendered as HTML when the
     * header row is bound.
     */
    public void setDescription(CharSequence description) {
        this.sectionDescription = description.toString();
    }


    public void hideButtonMenu() {
    }


    /**
     * @return the specialtiesFilter
     */
    public List<String> getSpecialtiesFilter() {
        return specialtiesFilter;
    }


    /**
     * @param specialtiesFilter the specialtiesFilter to set
     */
    public void setSpecialtiesFilter(List<String> specialtiesFilter) {
        this.specialtiesFilter = specialtiesFilter;
    }


    /**
     * @return the productsFilter
     */
    public List<String> getProductsFilter() {
        return productsFilter;
    }


    /**
     * @param productsFilter the productsFilter to set
     */
    public void setProductsFilter(List<String> productsFilter) {
        this.productsFilter = productsFilter;
    }


    /**
     * @return the obligatoryCategoriesFilter
     */
    public List<String> getObligatoryCategoriesFilter() {
        return obligatoryCategoriesFilter;
    }


    /**
     * @param obligatoryCategoriesFilter the obligatoryCategoriesFilter to set
     */
    public void setObligatoryCategoriesFilter(
            List<String> obligatoryCategoriesFilter) {
        this.obligatoryCategoriesFilter = obligatoryCategoriesFilter;
    }

    /**
     * @return the searchFilter
     */
    public List<String> getSearchFilter() {
        return searchFilter;
    }


    /**
     * @param searchFilter the searchFilter to set
     */
    public void setSearchFilter(List<String> searchFilter) {
        this.searchFilter = searchFilter;
    }


    /**
     * @param filters the filters to set
     */
    public void setFilters(boolean filters) {
        this.filters = filters;
    }
}
