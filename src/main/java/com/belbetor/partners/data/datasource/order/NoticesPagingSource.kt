/*
 * Pages notices from OrderApi.getToMartNotices into Paging 3 with zero-based integer page keys. It
 * uses the PAGING_SIZE and STARTING_PAGE_INDEX constants declared in OrdersPagingSource.kt, and
 * its key and error handling follow the same scheme as OrdersPagingSource.
 */
package com.belbetor.partners.data.datasource.order

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.belbetor.partners.data.model.order.notice.NoticeContentResponse
import com.belbetor.partners.data.service.order.OrderApi

import java.io.IOException

import retrofit2.HttpException

class NoticesPagingSource(private val orderApi: OrderApi) :
    PagingSource<Int, NoticeContentResponse>() {

    override fun getRefreshKey(state: PagingState<Int, NoticeContentResponse>): Int? {
        // Recovers the key of the page holding the anchor. A page with prevKey 2 gives 3, and the
        // first page (nextKey 1) gives 0. Null makes load fall back to STARTING_PAGE_INDEX.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NoticeContentResponse> {
        return try {
            val nextPage = params.key ?: STARTING_PAGE_INDEX
            val response = orderApi.getToMartNotices(nextPage, PAGING_SIZE)
            val datas = response.data.notices.content
            LoadResult.Page(
                data = datas,
                // The first page has no previous page
                prevKey = if (nextPage == STARTING_PAGE_INDEX) null else nextPage - 1,
                // An empty page means there are no more pages
                nextKey = if (datas.isNotEmpty()) nextPage + 1 else null
            )
        } catch (e: IOException) {
            // Only network and HTTP failures become LoadResult.Error; any other exception
            // propagates out of load.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

}
