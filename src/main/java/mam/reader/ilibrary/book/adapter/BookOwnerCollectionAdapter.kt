/*
 * Binds one owner row per item of a load-more list. BaseLoadMoreAdapter calls inflate for each new
 * row view and bind for each item. Each row registers its whole root view with the holder's
 * sendClick under type 0, so a tap anywhere on the row reports the same type.
 */
package mam.reader.ilibrary.book.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zalvivio.ilibrarycore.model.BookOwnerCollectionModel
import mam.reader.ibrebes.R
import mam.reader.ilibrary.base.BaseLoadMoreAdapter
import mam.reader.ilibrary.databinding.ItemBookOwnerCollectionBinding

/**
 * The owners of a book's copies: name, kind (e-library or user) and, when [checkAvailableQty],
 * how many copies each has available.
 */
class BookOwnerCollectionAdapter(private val checkAvailableQty: Boolean) :
    BaseLoadMoreAdapter<BookOwnerCollectionModel.Data, ItemBookOwnerCollectionBinding>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ItemBookOwnerCollectionBinding.inflate(inflater, parent, false)

    override fun bind(holder: Holder<ItemBookOwnerCollectionBinding>, item: BookOwnerCollectionModel.Data) {
        holder.binding.apply {
            val context = root.context
            tvOwnerName.text = item.name
            // Only the exact category "L" picks the e-library label. Any other value, including
            // null, falls to the user label.
            tvOwnerCategory.text = context.getString(
                if (item.eLibraryCategory == "L") R.string.label_owner_e_library else R.string.label_owner_user
            )
            tvAvailableQty.text = context.getString(R.string.label_available_qty, item.availableQty)
            // The quantity text is filled for every row but shown only when the adapter was built
            // with checkAvailableQty true. The flag is a val, so it is fixed for the adapter's
            // life.
            tvAvailableQty.isVisible = checkAvailableQty
            holder.sendClick(root, 0)
        }
    }
}
