/*
 * Shows each ChildActivity as a row with its name, formatted duration, an icon and a delete
 * button. The owner sets deleteListener and assigns collection; every assignment redraws the whole
 * list. RecyclerView then calls onCreateViewHolder to inflate rows and onBindViewHolder to fill
 * them. ViewHolder.bind fills each row's views, turns the icon file name into a drawable through
 * getActivityIcon, and wires the delete button. A tap on that button reports the row's current
 * adapter position, not the item itself, so the owner must find the item in collection by that
 * index.
 */
package com.raldavex.ivs.ui.indicators.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.R
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs_core.domain.model.ChildActivity
import com.raldavex.ivs_core.extension.inflateLayout
import kotlin.properties.Delegates

class PhysicalActivityAdapter : RecyclerView.Adapter<PhysicalActivityAdapter.ViewHolder>() {
    /**
     * Starts as a no-op. bind receives the value current at bind time, so rows bound before a
     * reassignment keep calling the old listener until they are bound again.
     */
    var deleteListener: (Int) -> Unit = {}

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged and rebinds all visible
     * rows. Changing a mutable list in place sends no notification.
     */
    var collection: List<ChildActivity> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only passes positions from 0 until getItemCount(), so this index is within
        // the list's bounds.
        val item = collection[position]
        holder.bind(item, deleteListener)
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.item_physical_activity_layout))
    }

    /**
     * Holds no view references of its own; each bind looks up the row's views again with
     * findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(childActivity: ChildActivity, deleteListener: (Int) -> Unit) {
            itemView.findViewById<TextView>(R.id.tvPhysicalName).text = childActivity.childActivityName

            // A new Utils instance is created on every bind just to format the duration.
            itemView.findViewById<TextView>(R.id.tvPhysicalTime).text = Utils().formatDuration(childActivity.childActivityDuration)
            // An unknown icon name yields null, which clears the image so that a recycled row does
            // not keep the previous activity's icon.
            itemView.findViewById<ImageView>(R.id.ivPhysical).setImageDrawable(getActivityIcon(childActivity.childActivityIcon))

            itemView.findViewById<ImageButton>(R.id.btnDeletePhysical).setOnClickListener {
                // adapterPosition is read at tap time, so it reflects moves since binding; it can
                // be RecyclerView.NO_POSITION while the row is being removed.
                deleteListener(adapterPosition)
            }
        }

        // Maps the activity's icon file name to a bundled drawable; unknown names give no icon
        fun getActivityIcon(icon: String): Drawable? = when (icon) {
            "Balonmano.gif" -> R.drawable.icn_balonmano
            "Skis.gif" -> R.drawable.icn_esquis
            "Hokey.gif" -> R.drawable.icn_hokey
            "Surf.gif" -> R.drawable.icn_surfing
            "Nadador.gif" -> R.drawable.icn_natacion
            "Caballo.gif" -> R.drawable.icn_caballo
            "Persona-corriendo.gif" -> R.drawable.icn_corriendo
            "Pesas.gif" -> R.drawable.icn_pesas
            "Yoga.gif" -> R.drawable.icn_yoga
            "Boxeo.gif" -> R.drawable.icn_boxeo
            "Snowborad.gif" -> R.drawable.icn_snowboard
            "Artes-marciales.gif" -> R.drawable.icn_artesmarciales
            "Raqueta.gif" -> R.drawable.icn_raqueta
            "Buceo.gif" -> R.drawable.icn_buceo
            "Monopatin.gif" -> R.drawable.icn_monopatin
            "Curling.gif" -> R.drawable.icn_curling
            "Frisbee.gif" -> R.drawable.icn_frisbee
            "Pelota-rugby.gif" -> R.drawable.icn_rugby
            "Besibol.gif" -> R.drawable.icn_beisbol
            "Baile.gif" -> R.drawable.icn_baile
            "Comba.gif" -> R.drawable.icn_comba
            "Trampolin.gif" -> R.drawable.icn_trampolin
            "Persona-caminando.gif" -> R.drawable.icn_caminando
            "Calistenia.gif" -> R.drawable.icn_calistenia
            "Escalada.gif" -> R.drawable.icn_escalada
            "Aerobic.gif" -> R.drawable.icn_aerobic
            "Esgrima.gif" -> R.drawable.icn_esgrima
            "Bicicleta.gif" -> R.drawable.icn_bicicleta
            "Baloncesto.gif" -> R.drawable.icn_baloncesto
            "Criquet.gif" -> R.drawable.icn_criquet
            "Patines.gif" -> R.drawable.icn_patinaje
            "Pie-escaleras.gif" -> R.drawable.icn_caminando
            "Pelota-futbol.gif" -> R.drawable.icn_futbol
            "Jardineria.gif" -> R.drawable.icn_jardineria
            "Kayak.gif" -> R.drawable.icn_kayak
            "Golf.gif" -> R.drawable.icn_golf
            else -> null
        }?.let { ContextCompat.getDrawable(itemView.context, it) }
    }
}
