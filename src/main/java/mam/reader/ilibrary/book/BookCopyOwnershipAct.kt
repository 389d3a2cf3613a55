/*
 * Shows a paged list of the collections that hold copies of one book, with the book and display
 * mode read from intent extras. setupUI wires swipe refresh, then reads the extras, which also
 * builds the adapter. It then subscribes to the view model's response stream and requests the
 * first page. Responses are told apart by code: 1 replaces the list with a first page, 2 appends a
 * later page, -1 drives the refresh spinner and 0 logs an error. offset and limit are shared
 * between the request and the response handling. A tap opens either a library detail screen or the
 * owner's profile.
 */
package mam.reader.ilibrary.book

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.log
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookOwnerCollectionModel
import mam.reader.ibrebes.R
import mam.reader.ilibrary.book.adapter.BookOwnerCollectionAdapter
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityBookCopyOwnershipBinding
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct

class BookCopyOwnershipAct : BaseBindingActivity(), OnClickListener {

    private val binding: ActivityBookCopyOwnershipBinding by viewBinding(CreateMethod.INFLATE)
    private val bookViewModel: BookViewModel by viewModels { viewModelFactory { initializer { BookViewModel() } } }
    private lateinit var bookOwnerCollectionAdapter: BookOwnerCollectionAdapter
    /**
     * When true, each page drops entries whose availableQty is zero or less.
     */
    private var checkAvailableQty = false
    private var offset = 0
    private var total = 0
    private var bookId = ""
    /**
     * 111 selects the available-collection title; any other value, including the default 110,
     * shows the owner-collection title.
     */
    private var loadFrom = 110
    private var limit = 10

    override fun setLayout(): View = binding.root
    override fun setupUI(savedInstanceState: Bundle?) {
        initSwipeRefresh()
        // Must run before getResponse and before any refresh, because it builds the adapter that
        // both use.
        initExtras()
        getResponse()
        getBookOwnerCollection()
    }

    private fun initExtras() {
        if (intent != null && intent.hasExtra("book_id")) {
            bookId = intent.getStringExtra("book_id").toString()
        }
        if (intent != null && intent.hasExtra("available_qty")) {
            checkAvailableQty = intent.getBooleanExtra("available_qty", false)
        }
        if (intent != null && intent.hasExtra("load_from")) {
            loadFrom = intent.getIntExtra("load_from", 110)
        }
        val title = if (loadFrom == 111) getString(R.string.label_available_collection) else
            getString(R.string.label_owner_collection)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
        setupRecyclerView()
    }

    private fun getBookOwnerCollection() {
        bookViewModel.getBookOwnerCollection(1, bookId, limit, offset)
    }

    private fun initSwipeRefresh() {
        binding.incRvBookOwnerCollection.swipeRv.setOnRefreshListener { refresh() }
    }

    override fun statusBarColor() = Color.TRANSPARENT
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Puts paging back at the first page and empties the adapter, so the next code 1 response
     * fills the list from scratch.
     */
    fun refresh() {
        offset = 0
        limit = 10
        bookOwnerCollectionAdapter.setDatas(listOf())
        bookOwnerCollectionAdapter.notifyDataSetChanged()
        getBookOwnerCollection()
    }

    private fun setupRecyclerView() {
        bookOwnerCollectionAdapter = BookOwnerCollectionAdapter(checkAvailableQty)
        binding.incRvBookOwnerCollection.rvContent.apply {
            layoutManager = LinearLayoutManager(this@BookCopyOwnershipAct)
            adapter = bookOwnerCollectionAdapter
        }
        bookOwnerCollectionAdapter.setOnClickListener(this)
    }

    private fun getResponse() {
        bookViewModel.response.observe(this){
            when (it.code) {
                0 -> log("Err", it.response as String)
                1 -> {
                    val response = it.response as BookOwnerCollectionModel
                    // An empty first page shows the empty view and leaves offset and the adapter
                    // untouched.
                    if (response.data.isNotEmpty()) {
                        binding.llEmpty.visibility = View.GONE
                        total = response.meta!!.total!!
                        bookOwnerCollectionAdapter.loadMore(false)
                        bookOwnerCollectionAdapter.swipeRefresh(false)
                        // If a page of 10 holds 3 entries with copies available, only those 3 are
                        // shown. If it holds none, the empty view appears even though the server
                        // returned rows.
                        val data = if (checkAvailableQty) {
                            response.data.filter { filter -> filter.availableQty > 0 }
                        } else response.data
                        if (data.isNotEmpty()) bookOwnerCollectionAdapter.setDatas(data) else binding.llEmpty.visibility = View.VISIBLE
                        // The next request starts after the first page, so with limit 10 the
                        // offset becomes 10.
                        offset = limit
                    } else binding.llEmpty.visibility = View.VISIBLE
                }
                2 -> {
                    val response = it.response as BookOwnerCollectionModel
                    // Each appended page moves offset forward by limit, for example from 10 to 20.
                    // It moves even when filtering leaves nothing to add.
                    offset += limit
                    bookOwnerCollectionAdapter.setLoaded()
                    if (checkAvailableQty) {
                        val ownCollection = response.data.filter { filter -> filter.availableQty > 0 }
                        bookOwnerCollectionAdapter.addData(ownCollection)
                    } else bookOwnerCollectionAdapter.addData(response.data)
                }
                -1 -> {
                    // The pull-to-refresh spinner follows the boolean loading state only while the
                    // adapter is not loading more, so paging does not show it.
                    if (!bookOwnerCollectionAdapter.loadMore) {
                        binding.incRvBookOwnerCollection.swipeRv.isRefreshing = it.response as Boolean
                    }
                }
            }
        }
    }

    override fun onClick(position: Int, type: Int) {
        // A negative position is ignored.
        if (position > -1) {
            val bookOwnerCollection = bookOwnerCollectionAdapter.listData[position]
            // Category "L" opens the library detail screen for the entry's id. Any other category
            // opens the profile of the user in createdBy.
            if (bookOwnerCollection.eLibraryCategory == "L") {
                startActivity(
                    Intent(this, EPustakaDetailAct::class.java)
                        .putExtra("epustaka_id", bookOwnerCollection.id)
                )
            } else {
                startActivity(Intent(this, ProfileAct::class.java).putExtra("user_id", bookOwnerCollection.createdBy))
            }
        }
    }

}
