/*
 * Shows one user's audio or video play history as a paged list with search, pull-to-refresh,
 * opening of items and deletion. The load_from extra picks audio or video, and for values other
 * than 2 and 3 the load_type and user_id extras decide instead. Setup builds the adapter,
 * registers the two LiveData observers in getResponse and the scroll paging in loadMore, then
 * fetches the first page. Each fetch goes through ShelfViewModel with a request code that the
 * observers switch on, while offset, keySearch and isSearch carry paging and filter state between
 * searches, refreshes and page loads. listItemsAudioVideo is kept in step with the adapter's
 * listData by hand, and position links a row's option menu to the delete confirmed in onYes.
 */
package mam.reader.ilibrary.shelf.more

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.hiddenKeyboardInFirst
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.google.gson.JsonObject
import java.net.URLEncoder
import mam.reader.ibrebes.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.databinding.ActivityShelfLoanAudioVideoMoreBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.shelf.adapter.ShelfLoansAudioVideoAdapter
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.video.VideoDetailWithExoAct

/**
 * Acts as its own listener for the bottom sheet's onYes and onCancel, and for the adapter's row
 * clicks through onClick.
 */
class ShelfLoanAudioVideoMoreAct : BaseBindingActivity(),
    BottomSheetFragment.OnClickListener, mam.reader.ilibrary.interfaces.OnClickListener {

    private val viewModel: ShelfViewModel by viewModels()
    private val binding: ActivityShelfLoanAudioVideoMoreBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Kept so that onYes and onCancel can dismiss the sheet; both set it back to null afterwards.
     */
    private var bottomSheet: BottomSheetFragment? = null
    /**
     * Set by either search trigger and never cleared, so after a first search an empty first page
     * shows vDataNotFound instead of llEmpty.
     */
    private var isSearch = false
    /**
     * 2 means video history and 3 audio history. Any other value takes the else branch of
     * initExtras, but refresh and loadMore act only on 123 among those values.
     */
    private var loadFrom = 0
    /**
     * Where tested, 201 selects audio and any other value selects video; it is also passed to the
     * adapter constructor.
     */
    private var loadType = 0
    /**
     * Offset of the next page request: 0 for a first page, set to limit once that page arrives,
     * then grown by limit after each appended page.
     */
    var offset = 0
    /**
     * Row whose option menu was opened last; onYes deletes this index.
     */
    private var position = 0

    private lateinit var shelfLoansAudioVideoAdapter: ShelfLoansAudioVideoAdapter
    /**
     * Cleared, appended and removed together with the adapter's listData, so the indices used in
     * onClick, onYes and the menu match the rows on screen.
     */
    private val listItemsAudioVideo = ArrayList<MediaModel>()

    /**
     * Page size sent with every request.
     */
    private var limit = 10
    /**
     * Taken from the first page's meta; loadMore stops requesting once offset goes past it.
     */
    var total: Int? = 0

    /**
     * URL-encoded search text sent with every fetch. It stays set after a search, so refresh and
     * paging keep the same filter.
     */
    private var keySearch = ""
    private var userId = ""

    /**
     * Only the video detail is launched through this launcher; a RESULT_OK return reloads the
     * first page.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }

    override fun setLayout(): View {
        return binding.root
    }

    override fun statusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        hiddenKeyboardInFirst(window)
        initExtras()
    }

    private fun initExtras() {
        // Without a load_from extra nothing is set up: no adapter, no listeners and no fetch.
        if (intent != null && intent.hasExtra("load_from")) {
            loadFrom = intent.getIntExtra("load_from", 0)

            // These listeners are attached before the adapter exists. They touch it only when the
            // user acts, and by then initRecyclerView has run.
            initSwipeRefresh()
            initOnClick()

            // Defaults to the signed-in user. In the else branch a "user_id" extra replaces it, so
            // another user's history can be shown.
            userId = PreferenceManager.getInstance().getString("user_id", "")

            when (loadFrom) {
                2 -> {
                    loadType = 202
                    // The adapter must exist before getResponse and loadMore, because both use it.
                    initRecyclerView()
                    val title = getString(R.string.video_history_shelves)
                    setupToolbar(
                        R.id.toolbar,
                        true,
                        title,
                        android.R.color.white,
                        4f
                    )
                    // Observers are registered before the first request so that its responses are
                    // handled.
                    getResponse()
                    loadMore()
                    getShelfPlayVideo()
                }

                3 -> {
                    loadType = 201
                    initRecyclerView()
                    val title = getString(R.string.audio_history_shelves)
                    setupToolbar(
                        R.id.toolbar,
                        true,
                        title,
                        android.R.color.white,
                        4f
                    )
                    getResponse()
                    loadMore()
                    getShelfPlayAudio()
                }

                else -> {
                    userId = intent.getStringExtra("user_id") ?: userId

                    if (intent != null && intent.hasExtra("load_type")) {
                        // Without load_type, loadType stays 0, which leads to the video branch
                        // below.
                        loadType = intent.getIntExtra("load_type", 0)
                    }
                    initRecyclerView()

                    if (loadType == 201) {
                        val title = getString(R.string.profile_info_audio_play_history)
                        setupToolbar(
                            R.id.toolbar,
                            true,
                            title,
                            android.R.color.white,
                            4f
                        )
                        getResponse()
                        loadMore()
                        getShelfPlayAudio()
                    } else {
                        val title = getString(R.string.profile_info_video_play_history)
                        setupToolbar(
                            R.id.toolbar,
                            true,
                            title,
                            android.R.color.white,
                            4f
                        )
                        getResponse()
                        loadMore()
                        getShelfPlayVideo()
                    }
                }
            }
        }
    }

    /**
     * Request code 7 marks a first video page; getResponse handles it on videoResponse, just as it
     * handles 8 on audioResponse.
     */
    private fun getShelfPlayVideo() {
        viewModel.getVideoHistoryList(
            7,
            userId,
            limit,
            offset,
            keySearch
        )
    }

    private fun getShelfPlayAudio() {
        viewModel.getAudioHistoryList(
            8,
            userId,
            limit,
            offset,
            keySearch
        )
    }

    /**
     * Home triggers back navigation. The item still goes on to the super call, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initSwipeRefresh() {
        binding.incRvContent.swipeRv.setOnRefreshListener { refresh() }
    }

    private fun isRefresh(isShow: Boolean) {
        binding.incRvContent.swipeRv.isRefreshing = isShow
    }

    /**
     * loadFrom 2 and 3 fetch again here, and 123 by its loadType as in loadMore; for other values
     * this only resets offset.
     */
    private fun refresh() {
        offset = 0
        when {
            // && binds tighter than ||, so this reads as loadFrom == 2, or loadFrom == 123 with a
            // non-audio loadType.
            loadFrom == 2 || loadFrom == 123 && loadType != 201 -> {
                // Both lists are emptied before the fetch so they stay equal, and code 7 or 8 then
                // refills them from empty.
                shelfLoansAudioVideoAdapter.swipeRefresh(true)
                listItemsAudioVideo.clear()
                shelfLoansAudioVideoAdapter.listData.clear()
                shelfLoansAudioVideoAdapter.notifyDataSetChanged()
                // Uses the first-page code and keeps the current keySearch, so an active search
                // filter survives the refresh.
                viewModel.getVideoHistoryList(7, userId, limit, offset, keySearch)
            }

            loadFrom == 3 || loadFrom == 123 && loadType == 201 -> {
                shelfLoansAudioVideoAdapter.swipeRefresh(true)
                listItemsAudioVideo.clear()
                shelfLoansAudioVideoAdapter.listData.clear()
                shelfLoansAudioVideoAdapter.notifyDataSetChanged()
                viewModel.getAudioHistoryList(8, userId, limit, offset, keySearch)
            }
        }
    }

    private fun initRecyclerView() {
        shelfLoansAudioVideoAdapter = ShelfLoansAudioVideoAdapter(loadType)
        shelfLoansAudioVideoAdapter.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        binding.incRvContent.rvContent.layoutManager = layoutManager
        binding.incRvContent.rvContent.adapter = shelfLoansAudioVideoAdapter
    }

    private fun initOnClick() {
        binding.ibSearch.setOnClickListener {
            val searchKey: String = binding.etSearch.text.toString()
            if (searchKey.isNotEmpty()) {
                offset = 0
                isSearch = true
                // URLEncoder applies form encoding, so "rain song" becomes "rain+song" before it
                // is stored.
                keySearch = URLEncoder.encode(searchKey, "UTF-8")

                listItemsAudioVideo.clear()
                shelfLoansAudioVideoAdapter.listData.clear()
                shelfLoansAudioVideoAdapter.notifyDataSetChanged()
                // Searches audio only for loadFrom 3, or 123 with 201. Every other case, including
                // loadFrom 2 and other else-branch values, searches video.
                if (loadFrom == 3 || loadFrom == 123 && loadType == 201) {
                    viewModel.getAudioHistoryList(
                        8,
                        userId,
                        limit,
                        offset,
                        keySearch
                    )
                } else {
                    viewModel.getVideoHistoryList(
                        7,
                        userId,
                        limit,
                        offset,
                        keySearch
                    )
                }
            }
        }

        // Runs the same search as the button, triggered from the keyboard's search action.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey: String = binding.etSearch.text.toString()
                if (searchKey.isNotEmpty()) {
                    offset = 0
                    isSearch = true
                    keySearch = URLEncoder.encode(searchKey, "UTF-8")

                    listItemsAudioVideo.clear()
                    shelfLoansAudioVideoAdapter.listData.clear()
                    shelfLoansAudioVideoAdapter.notifyDataSetChanged()
                    if (loadFrom == 3 || loadFrom == 123 && loadType == 201) {
                        viewModel.getAudioHistoryList(
                            8,
                            userId,
                            limit,
                            offset,
                            keySearch
                        )
                    } else {
                        viewModel.getVideoHistoryList(
                            7,
                            userId,
                            limit,
                            offset,
                            keySearch
                        )
                    }
                }
            }
            // Returning false leaves the action to the default handling as well.
            false
        }
    }

    // Response codes: -1 loading state, 0 error, 7/8 first page, 10/11 next page.
    private fun getResponse() {
        // Both observers are bound to this activity's lifecycle and dispatch on the code the
        // request was made with.
        viewModel.videoResponse.observe(this) {
            when (it.code) {
                -1 -> {
                    // Skipped while the adapter is loading more rows, so only first-page loads
                    // drive the swipe spinner. The payload here is a Boolean that turns it on or
                    // off.
                    if (!shelfLoansAudioVideoAdapter.loadMore) {
                        if (it.response as Boolean) {
                            isRefresh(true)
                        } else {
                            isRefresh(false)
                        }
                    }
                }

                7 -> {
                    val resModel = it.response as MoreMultimediaModel

                    // Updated only by first pages, so paging relies on the total from the latest
                    // search or refresh.
                    total = resModel.meta?.total

                    // If data is null nothing is added, and the empty checks below look at the
                    // list as it was.
                    resModel.data?.let { it1 -> listItemsAudioVideo.addAll(it1) }
                    shelfLoansAudioVideoAdapter.loadMore(false)
                    // Without a search only llEmpty is shown on an empty result, and hidden again
                    // once rows arrive.
                    if (isSearch) {
                        if (listItemsAudioVideo.isEmpty()) {
                            binding.vDataNotFound.visibility = View.VISIBLE
                        } else {
                            binding.vDataNotFound.visibility = View.GONE
                        }
                    } else {
                        if (listItemsAudioVideo.isEmpty()) {
                            binding.llEmpty.visibility = View.VISIBLE
                        } else {
                            binding.llEmpty.visibility = View.GONE
                        }
                    }

                    shelfLoansAudioVideoAdapter.setDatas(listItemsAudioVideo)
                    shelfLoansAudioVideoAdapter.swipeRefresh(false)

                    // The first page covers offsets 0 to limit-1, so the next page starts at
                    // limit, for example 10.
                    offset = limit
                }

                10 -> {
                    val resModel = it.response as MoreMultimediaModel
                    // Raised when the page arrives: after the page requested at 10, offset becomes
                    // 20 for the next scroll.
                    offset += limit
                    shelfLoansAudioVideoAdapter.setLoaded()
                    // The adapter receives the new rows directly, and the same rows are then
                    // appended to the activity's copy to keep indices aligned.
                    shelfLoansAudioVideoAdapter.addData(resModel.data!!)
                    resModel.data?.let { it1 -> listItemsAudioVideo.addAll(it1) }
                }

                // Errors are only logged; the list and the spinner are left as they are.
                0 -> log("Err", it.response as String)
            }
        }

        // Mirrors the video observer, with 8 for a first page and 11 for a next page.
        viewModel.audioResponse.observe(this) {
            when (it.code) {
                -1 -> {
                    if (!shelfLoansAudioVideoAdapter.loadMore) {
                        if (it.response as Boolean) {
                            isRefresh(true)
                        } else {
                            isRefresh(false)
                        }
                    }
                }

                8 -> {
                    val resModel = it.response as MoreMultimediaModel

                    total = resModel.meta?.total

                    resModel.data?.let { it1 -> listItemsAudioVideo.addAll(it1) }
                    shelfLoansAudioVideoAdapter.loadMore(false)
                    if (isSearch) {
                        if (listItemsAudioVideo.isEmpty()) {
                            binding.vDataNotFound.visibility = View.VISIBLE
                        } else {
                            binding.vDataNotFound.visibility = View.GONE
                        }
                    } else {
                        if (listItemsAudioVideo.isEmpty()) {
                            binding.llEmpty.visibility = View.VISIBLE
                        } else {
                            binding.llEmpty.visibility = View.GONE
                        }
                    }

                    shelfLoansAudioVideoAdapter.setDatas(listItemsAudioVideo)
                    shelfLoansAudioVideoAdapter.swipeRefresh(false)

                    // Same step as on the video side: the next audio page starts at limit.
                    offset = limit
                }

                11 -> {
                    val resModel = it.response as MoreMultimediaModel
                    // Same step as on the video side: each appended audio page moves offset on by
                    // limit.
                    offset += limit
                    shelfLoansAudioVideoAdapter.setLoaded()
                    shelfLoansAudioVideoAdapter.addData(resModel.data!!)
                    resModel.data?.let { it1 -> listItemsAudioVideo.addAll(it1) }
                }

                0 -> log("Err", it.response as String)
            }
        }
    }

    private fun loadMore() {
        // The callback given to addSupportLoadMore requests the next page, with code 10 for video
        // or 11 for audio.
        shelfLoansAudioVideoAdapter.addSupportLoadMore(
            binding.incRvContent.rvContent,
            1
        ) {
            // With total 25 and limit 10, pages are requested at offsets 10 and 20; offset then
            // reaches 30 and requests stop.
            if (offset <= total!!) {
                shelfLoansAudioVideoAdapter.setLoading()
                // Same routing as refresh, but loadFrom values other than 2, 3 and 123 request
                // nothing here.
                if (loadFrom == 3) {
                    viewModel.getAudioHistoryList(
                        11,
                        userId,
                        limit,
                        offset,
                        keySearch
                    )
                } else if (loadFrom == 2) {
                    viewModel.getVideoHistoryList(
                        10,
                        userId,
                        limit,
                        offset,
                        keySearch
                    )
                } else if (loadFrom == 123) {
                    if (loadType == 201) {
                        viewModel.getAudioHistoryList(
                            11,
                            userId,
                            limit,
                            offset,
                            keySearch
                        )
                    } else {
                        viewModel.getVideoHistoryList(
                            10,
                            userId,
                            limit,
                            offset,
                            keySearch
                        )
                    }
                }
            }
        }
    }

    /**
     * 3 fills the sheet with the audio delete texts and 4 with the video ones; any other value
     * shows a sheet with empty texts.
     */
    private fun dialogAction(actionDialog: Int) {
        val headerDialog: String
        val messageDialog: String
        val cancel: String
        val ok: String

        when (actionDialog) {
            3 -> {
                headerDialog = getString(R.string.label_delete_audio)
                messageDialog = getString(R.string.label_delete_audio_desc)
                ok = getString(R.string.label_delete)
                cancel = getString(R.string.label_cancel_1)
            }

            4 -> {
                headerDialog = getString(R.string.label_delete_video)
                messageDialog = getString(R.string.label_delete_video_desc)
                ok = getString(R.string.label_delete)
                cancel = getString(R.string.label_cancel_1)
            }

            else -> {
                headerDialog = ""
                messageDialog = ""
                ok = ""
                cancel = ""
            }
        }

        // The same fragment type serves both cases, and onYes acts on position whichever text was
        // shown.
        bottomSheet = BottomSheetFragment.newInstance(headerDialog, messageDialog, ok, cancel)
        bottomSheet?.setListener(this)
        bottomSheet?.show(supportFragmentManager, bottomSheet!!.tag)
    }

    override fun onYes() {
        val params = JsonObject()
        // The id is read before the row is removed. The server call and the local removal run one
        // after the other, and the removal does not wait for the call's result.
        params.addProperty("id", "${listItemsAudioVideo[position].id}")
        viewModel.deleteContentAccessHistory(9, params)

        listItemsAudioVideo.removeAt(position)

        shelfLoansAudioVideoAdapter.listData.removeAt(position)
        shelfLoansAudioVideoAdapter.notifyItemRemoved(position)
        // Rebinds the rows from the removed index onward so that their positions shift down by
        // one.
        shelfLoansAudioVideoAdapter.notifyItemRangeChanged(
            position,
            shelfLoansAudioVideoAdapter.listData.size
        )

        // Only loadFrom 3 sends the audio notice; every other loadFrom sends the video one.
        if (loadFrom == 3) {
            sendNotify("refreshAudioMediaHistory", true)
        } else {
            sendNotify("refreshVideoMediaHistory", true)
        }

        if (bottomSheet != null) {
            bottomSheet?.dismiss()
        }
        // Deleting the last row closes the screen.
        if (listItemsAudioVideo.isEmpty()) {
            finish()
        }
        // Cleared even after dismiss, so a later dialogAction starts from a fresh sheet.
        bottomSheet = null
    }

    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * actionClick 18 opens audio, 19 opens video and 20 opens the option menu; position indexes
     * listItemsAudioVideo.
     */
    override fun onClick(position: Int, actionClick: Int) {
        when (actionClick) {
            18 -> {
                val audio = listItemsAudioVideo[position]
                val audioDetailAct = Intent(MocoApp.getAppContext(), AudioDetailWithExoAct::class.java)
                audioDetailAct.putExtra("media_id", audio.collectionId)
                audioDetailAct.putExtra("epustaka_id", audio.epustakaId)
                audioDetailAct.putExtra("from_history", true)
                // Playback progress is passed only when the history shown belongs to the signed-in
                // user.
                if (userId == PreferenceManager.getInstance().getString("user_id", "")) {
                    audioDetailAct.putExtra("media_current_progress", audio.progress)
                }
                // The audio detail is started without a result, so returning from it does not
                // refresh the list.
                startActivity(audioDetailAct)
            }

            19 -> {
                val video = listItemsAudioVideo[position]
                val videoDetailAct = Intent(MocoApp.getAppContext(), VideoDetailWithExoAct::class.java)
                videoDetailAct.putExtra("media_id", video.collectionId)
                videoDetailAct.putExtra("epustaka_id", video.epustakaId)
                videoDetailAct.putExtra("from_history", true)
                if (userId == PreferenceManager.getInstance().getString("user_id", "")) {
                    videoDetailAct.putExtra("media_current_progress", video.progress)
                }
                startActivityForResult.launch(videoDetailAct)
            }

            20 -> showOptionMenuAudioVideo(position)
        }
    }

    private fun showOptionMenuAudioVideo(position: Int) {
        // Stored for onYes, which runs only after the sheet is confirmed.
        this.position = position
        // Anchors the popup to the row's more-option icon. The row must be laid out, which holds
        // for a row that was just tapped.
        val view =
            binding.incRvContent.rvContent.findViewHolderForLayoutPosition(position)!!.itemView.findViewById<View>(
                R.id.iv_more_option
            )
        // Collects the menu ids given to setPopupMenu: menu_share only when the share_url_feature
        // flag is false, and menu_recommend always.
        val listMenuVisible: ArrayList<Int> = ArrayList()

        if (!resources.getBoolean(R.bool.share_url_feature)) {
            listMenuVisible.add(R.id.menu_share)
        }

        listMenuVisible.add(R.id.menu_recommend)

        // Viewing another user's history picks the guest menus.
        val menu = if (loadFrom == 3 || loadFrom == 123 && loadType == 201) {
            if (userId != PreferenceManager.getInstance().getString("user_id", "")) R.menu.menu_shelf_item_loan_audio_guest else R.menu.menu_shelf_item_loan_audio
        } else {
            if (userId != PreferenceManager.getInstance().getString("user_id", "")) R.menu.menu_shelf_item_loan_video_guest else R.menu.menu_shelf_item_loan_video
        }

        setPopupMenu(
            this,
            view,
            menu,
            listMenuVisible
        ) {
            when (it.itemId) {
                R.id.menu_recommend -> {
                    startActivity(
                        Intent(
                            this@ShelfLoanAudioVideoMoreAct,
                            ContentAddRecommendationUserAct::class.java
                        )
                            .putExtra(
                                "content_type", 3
                            )
                            .putExtra(
                                "media_model",
                                listItemsAudioVideo[position]
                            )
                    )
                }

                R.id.menu_delete_audio -> {
                    dialogAction(3)
                }

                R.id.menu_delete_video -> {
                    dialogAction(4)
                }

                R.id.menu_share -> {
                    // With collectionId 42 and epustakaId 7 this gives edooWebUrl + "audio/42/7",
                    // or the "video/" form in the other case.
                    val url = if (loadFrom == 3 || loadFrom == 123 && loadType == 201) {
                        AppConfig.edooWebUrl + "audio/" + listItemsAudioVideo[position].collectionId
                    } else {
                        AppConfig.edooWebUrl + "video/" + listItemsAudioVideo[position].collectionId
                    }.plus(
                        "/"
                    ).plus(listItemsAudioVideo[position].epustakaId)

                    // Fills the share_content string with the link, the app name and the package
                    // id, then shares it with the media title.
                    val shareUrl = getString(
                        R.string.share_content, url, getApplicationName(this@ShelfLoanAudioVideoMoreAct), "mam.reader.ibrebes"
                    )
                    shareLinkOrText(this@ShelfLoanAudioVideoMoreAct, shareUrl, listItemsAudioVideo[position].mediaTitle.toString())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts tracking together with onStart; onStop stops it again.
        GlobalApp.getInstance()?.countlyStartTracking(this)
    }

    override fun onStop() {
        super.onStop()
        GlobalApp.getInstance()?.countlyStopTracking()
    }

}
