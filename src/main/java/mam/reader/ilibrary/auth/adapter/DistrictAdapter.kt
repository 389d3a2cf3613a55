/*
 * Feeds a list view with district rows and narrows them to entries whose name contains the typed
 * text, ignoring case. The full list stays in dataSource while filteredDistrict holds what the
 * adapter reports. getFilter builds the subset off the full list, and publishResults swaps it in,
 * passes it to the listener, then redraws. filteredDistrict starts empty, so no rows show until a
 * filter has run once. setDistrictListener must be called before any result is published, or the
 * lateinit listener throws.
 */
package mam.reader.ilibrary.auth.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.zalvivio.ilibrarycore.model.DistrictModel.Data
import mam.reader.ilibrary.databinding.ItemDistrictBinding
import java.util.Locale

class DistrictAdapter(context: Context, private var dataSource: List<Data>) : BaseAdapter(),
    Filterable {
    /**
     * Backs getCount, getItem and getView, and is replaced only in publishResults.
     */
    var filteredDistrict: List<Data> = emptyList()
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    lateinit var listener: DistrictFilterListener

    override fun getCount(): Int {
        return filteredDistrict.size
    }

    override fun getItem(position: Int): Any {
        return filteredDistrict[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get view for row item
        val binding = ItemDistrictBinding.inflate(inflater, parent, false)
        val rowView = binding.root
        val tvDistrictName = binding.itemTvDistrict
        val tvRegencyName = binding.itemTvRegency
        val item = getItem(position) as Data
        tvDistrictName.text = item.name
        // The second line reads as "regency, province".
        tvRegencyName.text = "${item.regencyName}, ${item.provinceName}"
        return rowView
    }

    override fun getFilter(): Filter {
        return (object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query: String? = constraint?.toString()?.lowercase(Locale.ROOT)
                val filterResults = FilterResults()
                // A null or empty query returns the whole dataSource. Otherwise a query such as
                // "TAN" becomes "tan" and matches any name containing those letters in any case. A
                // null name throws on the non-null assertion.
                val districtModels = if (query.isNullOrEmpty()) dataSource else dataSource.filter {
                    it.name!!.lowercase(Locale.ROOT).contains(query)
                }
                filterResults.values = districtModels
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
                // When values is null, the list and listener are left alone, but the view is still
                // told to redraw.
                if (filterResults.values != null) {
                    filteredDistrict = filterResults.values as List<Data>
                    listener.filterResult(filteredDistrict)
                }
                notifyDataSetChanged()
            }
        })
    }

    fun setDistrictListener(listener: DistrictFilterListener) {
        this.listener = listener
    }

    interface DistrictFilterListener {
        fun filterResult(items: List<Data>)
    }
}
