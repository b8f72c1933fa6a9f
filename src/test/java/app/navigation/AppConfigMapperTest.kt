package app.navigation

import app.filter.LabelFilterInput
import app.filter.LabelNameFilterInput
import app.filter.NodeConfigsFilterInput
import app.filter.VariantVersionFilterInput
import app.graphql.collection.GetNodeConfigsQuery
import app.magazine.MagazineEditorialListSectionWidget
import app.magazine.MagazineSectionGroupWidget
import app.magazine.MagazineSectionWidget
import app.magazine.SectionExtraInfo
import app.magazine.SingleSectionCategoryWidget
import app.magazine.ViewLayout
import app.magazine.WebCategoryWidget
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import tech.selratec.multiplatform.api.Platform
import tech.selratec.multiplatform.api.internal.apollo.interceptor.AdditionalConfigExecutionContext
import tech.selratec.multiplatform.api.internal.apollo.interceptor.AdditionalConfigInterceptor

/** The remote app config, fetched from the content API stand-in as the data manager asks for it, mapped to the app config. */
class AppConfigMapperTest {

    companion object {
        private lateinit var server: ContentServer
        private lateinit var client: ApolloClient

        @BeforeClass @JvmStatic
        fun start() {
            server = ContentServer(0).start()
            client = ApolloClient.Builder().serverUrl(server.baseUrl + server.content.websiteSpaceId)
                .addHttpInterceptor(AdditionalConfigInterceptor())
                .build()
        }

        @AfterClass @JvmStatic
        fun stop() {
            client.close()
            server.stop()
        }
    }

    private fun node(): GetNodeConfigsQuery.Node = runBlocking {
        val filter = NodeConfigsFilterInput(
            label = Optional.Present(LabelFilterInput(Optional.Present(LabelNameFilterInput("App_Android")))),
            version = Optional.Present(VariantVersionFilterInput("1.0")))
        client.query(GetNodeConfigsQuery(server.content.configNodeId, filter))
            .addExecutionContext(AdditionalConfigExecutionContext(listOf("appFeatures")))
            .execute().dataOrThrow().node!!
    }

    @Test
    fun remoteConfigBecomesTheAppConfig() {
        val config = node().toDomain(Platform.ANDROID, "App_Android", "1.0", "newsroom", server.content.configNodeId)

        assertEquals(listOf("main", "politics"), config.magazines.map { it.magazineCodename })
        val main = config.magazines.first().sections
        assertEquals(listOf("front"), main.filterIsInstance<MagazineSectionGroupWidget>().map { it.sectionGroupId })
        assertEquals("0c5a7e91-3d2b-4c8f-a6e4-1b9d7f3c5a10", main.filterIsInstance<MagazineEditorialListSectionWidget>().single().editorialListUuid)
        assertEquals(ViewLayout.LifestyleNews, main.filterIsInstance<MagazineSectionWidget>().single { it.sectionId == "culture" }.viewLayout)
        // A picker takes its group and section from "group/section" and its namespace from the caller
        val picker = config.magazines[1].sections.single() as MagazineSectionWidget
        assertEquals(listOf("front", "politics", "newsroom"), listOf(picker.sectionGroupId, picker.sectionId, picker.sectionNamespace))

        assertEquals(listOf("politics", "world", "business", "culture"), config.categories.filterIsInstance<SingleSectionCategoryWidget>().map { it.sectionIdentifier })
        assertEquals(SectionExtraInfo.Category, (config.categories.first() as SingleSectionCategoryWidget).extraInfo)
        assertEquals("https://news.example.test/weather", config.categories.filterIsInstance<WebCategoryWidget>().single().url)

        assertEquals(listOf("main", "politics"), config.horizontalMenu.items!!.map { it.contentWidgetCodename })
        assertTrue(config.burgerMenu.showSeparatedMenuCategories)
        assertEquals(listOf("home", "politics"), config.burgerMenu.burgerMenuItems.map { it.codename })
        assertEquals(listOf(false, true), config.burgerMenu.additionalLinks.burgerMenuAdditionalLinks.map { it.openExternally })
        assertEquals("Our apps", config.burgerMenu.promotedLinks.displayTitle)
        assertEquals(listOf("podcasts"), config.burgerMenu.promotedLinks.burgerMenuPromotedLinks.map { it.codename })
        assertEquals(listOf("elections", "latest_news"), config.specialMenu!!.items.map { it.codename })
        assertEquals("#1A4D8F", config.specialMenu!!.items.first().backgroundColor)
        assertEquals(true, config.additionalConfig["weatherWidget"])
    }

    @Test
    fun iosTakesItsOwnPromotedLinks() {
        val config = node().toDomain(Platform.IOS, "App_Android", "1.0", "newsroom", server.content.configNodeId)
        assertTrue(config.burgerMenu.promotedLinks.burgerMenuPromotedLinks.isEmpty())
    }
}
