/*
 * Holds the views of an evaluation row (the icon, the date label, and the tvmotivo, tvenfermedad
 * and btvalidar text views), each found once by id in the inflated layout so binding can write to
 * them without searching the view tree.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.R;

public class EvaluationsItemViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView tvdate;
    public TextView tvmotivo;
    public TextView tvenfermedad;
    /**
     * btvalidar is looked up as a TextView, so callers set its text and listeners as they would on
     * any label.
     */
    public TextView btvalidar;
    public ImageView icon;

    public EvaluationsItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        icon = (ImageView)this.rootView.findViewById(R.id.ivIconEval);
        tvdate = (TextView)this.rootView.findViewById(R.id.tvEvalDate);
        tvmotivo = (TextView)this.rootView.findViewById(R.id.tvMotivo);
        tvenfermedad = (TextView)this.rootView.findViewById(R.id.tvEnfermedadDiagnosticada);
        btvalidar = (TextView)this.rootView.findViewById(R.id.tvValidar);

    }
}
