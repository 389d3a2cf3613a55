package mam.reader.ilibrary.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import mam.reader.ilibrary.interfaces.OnClickListener

/**
 * A list of [T] rows, each shown through a [VB] binding, that asks for its next page when scrolled
 * to its end. While a page is loading (loadMore) a progress row follows the last row.
 */
abstract class BaseLoadMoreAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    val listData = ArrayList<T>()

    var loadMore = false
        private set
    private var refreshing = false
    private var listener: OnClickListener? = null

    protected abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup): VB

    /**
     * Shows [item] in the row of [holder].
     */
    protected abstract fun bind(holder: Holder<VB>, item: T)

    /**
     * A tap on [view] tells the listener the row's current position and [type].
     */
    protected fun Holder<VB>.sendClick(view: View, type: Int) =
        view.setOnClickListener { listener?.onClick(bindingAdapterPosition, type) }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(data: List<T>) {
        listData.clear()
        listData.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<T>) {
        listData.addAll(data)
        notifyItemRangeInserted(listData.size - data.size, data.size)
    }

    fun loadMore(loadMore: Boolean) {
        this.loadMore = loadMore
    }

    /**
     * A page is on its way: the progress row shows below the last row.
     */
    fun setLoading() {
        loadMore = true
        notifyItemInserted(listData.size)
    }

    fun setLoaded() {
        loadMore = false
        notifyItemRemoved(listData.size)
    }

    /**
     * While the list is being refreshed from its first page, no further page is asked for.
     */
    fun swipeRefresh(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /**
     * Calls [onLoadMore] when the last [threshold] rows of [recyclerView] come into view, unless a
     * page or a refresh is already loading. The call comes after the scroll, as the list may not
     * change during one.
     */
    fun addSupportLoadMore(recyclerView: RecyclerView, threshold: Int, onLoadMore: () -> Unit) {
        val canLoad = { !loadMore && !refreshing && listData.isNotEmpty() }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (canLoad() && last + threshold >= itemCount) recyclerView.post { if (canLoad()) onLoadMore() }
            }
        })
    }

    override fun getItemCount() = listData.size + if (loadMore) 1 else 0

    override fun getItemViewType(position: Int) = if (position < listData.size) ITEM else LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ITEM) Holder(inflate(LayoutInflater.from(parent.context), parent))
        else object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Holder<*>) bind(holder as Holder<VB>, listData[position])
    }

    private companion object {
        const val ITEM = 0
        const val LOADING = 1
    }
}
