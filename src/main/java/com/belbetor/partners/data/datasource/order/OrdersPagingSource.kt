/*
 * Pages one mart's orders from OrderApi.getOrders. The filter values fixed at construction are
 * sent unchanged with every page request, so changing a filter needs a new instance. It also
 * declares the page size and first page index that NoticesPagingSource shares.
 */
package com.belbetor.partners.data.datasource.order

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.belbetor.partners.data.model.order.OrdersContent
import com.belbetor.partners.data.service.order.OrderApi

import java.io.IOException

import retrofit2.HttpException

const val PAGING_SIZE = 20
const val STARTING_PAGE_INDEX = 0

class OrdersPagingSource(
    private val orderApi: OrderApi,
    private val martId: Int,
    private val keywordType: String?,
    private val keyword: String?,
    private val startDate: String?,
    private val endDate: String?,
    private val stateType: String?,
    private val deliveryType: Int?,
    private val sort: String?
) : PagingSource<Int, OrdersContent>() {

    override fun getRefreshKey(state: PagingState<Int, OrdersContent>): Int? {
        // Same key recovery as NoticesPagingSource: the anchor page's prevKey plus one, otherwise
        // its nextKey minus one.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrdersContent> {
        return try {
            val nextPage = params.key ?: STARTING_PAGE_INDEX
            val response = orderApi.getOrders(
                martId, keywordType,
                keyword, startDate, endDate,
                stateType, deliveryType, sort,
                nextPage, PAGING_SIZE
            )
            val datas = response.data.orders.content
            // Every non-empty page gets a nextKey. For example, 45 orders load as pages 0, 1 and 2
            // (20, 20 and 5 items), and a further request for page 3 returns empty, which ends
            // paging.
            LoadResult.Page(
                data = datas,
                // The first page has no previous page
                prevKey = if (nextPage == STARTING_PAGE_INDEX) null else nextPage - 1,
                // An empty page means there are no more pages
                nextKey = if (datas.isNotEmpty()) nextPage + 1 else null
            )
        } catch (e: IOException) {
            // IOException and HttpException become LoadResult.Error; other exceptions are not
            // caught here.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

}
