package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.theme.PartnersTypography

/**
 * MartInfoScreen의 LazyColumn 항목에서 재사용하는 고정 콘텐츠 모음
 */
object MartInfoFixedItems {

    /**
     * 영업 정보 섹션 제목
     */
    internal val martInfoHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "영업 정보",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
            style = PartnersTypography.subtitle1,
        )
    }

    /**
     * 포스 정보 섹션 구분선과 제목
     */
    internal val posInfoHeader: @Composable LazyItemScope.() -> Unit = {
        PartnersDivider(
            modifier = Modifier
                .padding(top = 8.dp),
            thickness = 8.dp,
        )
        Text(
            text = "포스 정보",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
            style = PartnersTypography.subtitle1,
        )
    }

    /**
     * 배달 정보 섹션 구분선과 제목
     */
    internal val deliveryInfoHeader: @Composable LazyItemScope.() -> Unit = {
        PartnersDivider(
            modifier = Modifier
                .padding(top = 8.dp),
            thickness = 8.dp,
        )
        Text(
            text = "배달 정보",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
            style = PartnersTypography.subtitle1,
        )
    }

    /**
     * 사업자 정보 섹션 제목
     */
    internal val companyInfoHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "사업자 정보",
            modifier = Modifier
                .padding(start = 16.dp, bottom = 24.dp),
            style = PartnersTypography.subtitle1,
        )
    }

    /**
     * 하단 여백
     */
    internal val bottomSpace: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(56.dp))
    }
}
