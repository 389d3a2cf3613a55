package mam.reader.ilibrary.shelf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvivio.ilibrarycore.model.MediaModel
import mam.reader.ibrebes.R
import mam.reader.ilibrary.base.BaseLoadMoreAdapter
import mam.reader.ilibrary.databinding.ItemShelfLoanAudioVideoBinding

/**
 * Play history rows (title and progress). A tap on a row sends 18 for audio ([loadType] 201) or 19
 * for video; a tap on its more-option icon sends 20.
 */
class ShelfLoansAudioVideoAdapter(private val loadType: Int) :
    BaseLoadMoreAdapter<MediaModel, ItemShelfLoanAudioVideoBinding>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ItemShelfLoanAudioVideoBinding.inflate(inflater, parent, false)

    override fun bind(holder: Holder<ItemShelfLoanAudioVideoBinding>, item: MediaModel) {
        holder.binding.apply {
            tvMediaTitle.text = item.mediaTitle
            tvProgress.text = root.context.getString(R.string.label_play_progress, item.progress)
            holder.sendClick(root, if (loadType == 201) 18 else 19)
            holder.sendClick(ivMoreOption, 20)
        }
    }
}
