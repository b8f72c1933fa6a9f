/*
 * Inserts advertisement blocks into an article's block list in place. decorate first checks that
 * ads are enabled in the configuration and not disabled for the story. It then calls
 * addArticleAdsToBlocks, which places one ad after the opening paragraphs, more ads wherever
 * enough text lies on both sides, and a final ad at the end, and returns the last ad position.
 * Next it finds the first gallery header in the updated list, and adAdsInGalleryToBlocks places
 * ads between gallery items, numbering them after the article ads. initAdvertisement and
 * initAdvertisementModelDataMapper must run before decorate, because both backing fields are
 * lateinit.
 */
package pl.lordator.android.lib.article.presentation.view.component.ads

import app.article.Story
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.internal.ads.provider.InsertAdsHelper
import pl.lordator.android.lib.article.mapper.AdvertisementModelDataMapper
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.util.BlockModelUtil

open class BaseAdvertisementDetailProvider :
    ArticleConfiguration.Advertisement.AdvertisementDetailProvider.AdvertisementDetailDecorator,
    ArticleConfiguration.Advertisement.AdvertisementDetailProvider {
    companion object {
        private const val DEFAULT_FIRST_SLOT_NAME = "right"
        private const val DEFAULT_NEXT_SLOT_NAME = "right2"
        private const val DEFAULT_LAST_SLOT_NAME = "flat-google1"
    }

    /**
     * Index where the first ad goes; it is also the number of leading blocks that must be
     * paragraphs, and the index where the text scan starts.
     */
    open val firstAdBlockIndex = 2
    open val noGalleryOnArticle = -1
    /**
     * A gallery ad goes at the header reached after this many headers have been passed since the
     * previous ad.
     */
    open val positionBetweenAdsInGallery = 3
    open val defaultCharsBetweenNextAd = 1000

    open fun getFirstSlotName(slotIndex: Int): String {
        return DEFAULT_FIRST_SLOT_NAME
    }

    open fun getNextSlotName(slotIndex: Int): String {
        return DEFAULT_NEXT_SLOT_NAME
    }

    open fun isBlockParagraph(blockModel: BlockModel) =
        BlockModelUtil.isParagraph(blockModel) || BlockModelUtil.isFirstParagraph(blockModel)

    open fun getLastSlotName(): String {
        return DEFAULT_LAST_SLOT_NAME
    }

    /**
     * Sums the text of the blocks after blockAdIndex and stops as soon as the sum reaches
     * minCharsBetweenAds; returns false when nothing follows the index.
     */
    private fun isMinimumCharsAfterAd(blockModels: List<BlockModel>, blockAdIndex: Int): Boolean {
        if (blockAdIndex >= blockModels.size - 1) return false

        var chars = 0
        for (i in (blockAdIndex + 1) until blockModels.size) {
            val blockModel = blockModels[i]
            if (BlockModelUtil.haveChars(blockModel)) {
                chars += InsertAdsHelper.getCharsCountFromTextBlock(blockModel)
                if (chars >= minCharsBetweenAds()) {
                    RingLogger.info("isMinimumCharsAfterAd=true. Chars=$chars")
                    return true
                }
            }
        }
        RingLogger.info("isMinimumCharsAfterAd=false. Chars=$chars")

        return false
    }

    open fun canAddAdvertisement(story: Story): Boolean =
        advertisement.adsEnabled && !story.shouldHaveAdsDisabled

    fun getGalleryHeaderIndex(blocks: List<BlockModel>): Int {
        for (i in blocks.indices) {
            if (BlockModelUtil.isGalleryHeader(blocks[i])) {
                return i
            }
        }
        return noGalleryOnArticle
    }

    /**
     * Uses the configured value unless it is null or 0, in which case defaultCharsBetweenNextAd
     * (1000) applies.
     */
    fun minCharsBetweenAds() =
        advertisement.charsBetweenNextAd?.takeIf { it != 0 } ?: defaultCharsBetweenNextAd

    /**
     * The list must hold at least minimumParagraphs blocks, or indexing fails;
     * haveMinimumFirstParagraphsToInsertAd checks the size first.
     */
    open fun haveMinimumParagraphs(blockModels: List<BlockModel>, minimumParagraphs: Int): Boolean {
        for (i in 0 until minimumParagraphs) {
            if (!isBlockParagraph(blockModels[i])) {
                return false
            }
        }
        return true
    }

    open fun haveMinimumFirstParagraphsToInsertAd(blockModels: List<BlockModel>): Boolean {
        return blockModels.size >= (firstAdBlockIndex)
                && haveMinimumParagraphs(blockModels, firstAdBlockIndex)
    }

    open fun mapAdvertisementModel(article: Story, slotName: String, position: Int): AdvertisementModel =
        advertisementModelDataMapper.map(article, slotName, position, true, *advertisement.bannerSizes.toTypedArray())

    /**
     * The indexes from prepareGalleryAdIndexList already include the shift caused by earlier
     * gallery ads, so inserting them in ascending order lands each ad correctly; positions
     * continue from lastAdItemPos + 1.
     */
    fun adAdsInGalleryToBlocks(
        article: Story,
        blocks: MutableList<BlockModel>,
        galleryBlockPosition: Int,
        lastAdItemPos: Int
    ) {
        val adsIndexList = prepareGalleryAdIndexList(blocks, galleryBlockPosition)
        val adsIndexListSize = adsIndexList.size
        if (adsIndexListSize > 0) {
            var adsItemPos = 0
            // The first gallery ad takes its slot name from getFirstSlotName called with its block
            // index, while the later ones pass their index in the list to getNextSlotName.
            blocks.add(
                adsIndexList[adsItemPos],
                mapAdvertisementModel(article, getFirstSlotName(adsIndexList[adsItemPos]), lastAdItemPos + 1 + adsItemPos)
            )
            adsItemPos++
            for (i in adsItemPos until adsIndexListSize) {
                blocks.add(
                    adsIndexList[i],
                    mapAdvertisementModel(
                        article,
                        getNextSlotName(i), lastAdItemPos + 1 + i
                    )
                )
            }
        }
    }

    /**
     * Scans once from startAdIndex. If more than positionBetweenAdsInGallery - 1 headers were
     * counted after the last pending index, it scans again from that index with the same
     * Variables, so that pending index can still be recorded.
     */
    fun prepareGalleryAdIndexList(blockModels: List<BlockModel>, startAdIndex: Int): List<Int> {
        val adGalleryPosList = mutableListOf<Int>()
        val variables = Variables()
        adGalleryPosList.addAll(prepareGalleryAdIndexList(blockModels, startAdIndex, variables))

        if (variables.count > positionBetweenAdsInGallery - 1) {
            adGalleryPosList.addAll(prepareGalleryAdIndexList(blockModels, variables.index, variables))
        }
        return adGalleryPosList
    }

    // Scans from startIndex and records an ad position each time enough gallery headers have been counted
    fun prepareGalleryAdIndexList(
        blockModels: List<BlockModel>,
        startIndex: Int,
        variables: Variables
    ): List<Int> {
        val result = mutableListOf<Int>()
        // The last block is never scanned.
        for (i in startIndex until blockModels.size - 1) {
            if (BlockModelUtil.isGalleryHeader(blockModels[i])) {
                variables.incCount()
            }

            // An index is recorded only when the next threshold is hit, so recording lags one
            // step. With positionBetweenAdsInGallery 3 and headers at 10, 12, ..., 24 from
            // startIndex 10: at 16 the count hits 4 and index becomes 16; at 22 it hits 4 again,
            // 16 is recorded, offset becomes 1 and index becomes 23; the result is [16].
            if (variables.count == positionBetweenAdsInGallery + 1) {
                // An index of 0 means no index is pending yet.
                if (variables.index > 0) {
                    result.add(variables.index)
                    variables.incOffset()
                }

                // offset adds one for each ad already recorded, so the stored index matches the
                // list after those ads are inserted.
                variables.index = i + variables.offset
                variables.count = 1
            }
        }

        return result
    }

    /**
     * Returns the position given to the final end-of-list ad, which is not followed by an
     * increment.
     */
    fun addArticleAdsToBlocks(
        article: Story,
        blocks: MutableList<BlockModel>,
        lastSlotName: String?,
        firstAdPos: Int
    ): Int {
        var adItemPos = firstAdPos
        // The first ad goes at firstAdBlockIndex only when every block before it is a paragraph.
        if (haveMinimumFirstParagraphsToInsertAd(blocks)) {
            blocks.add(
                firstAdBlockIndex,
                mapAdvertisementModel(article, getFirstSlotName(adItemPos), adItemPos)
            )
            adItemPos++
        }

        //Add additional banner
        for (blockPos in createIndexesToInsertAdToBlockList(blocks)) {
            // Indexes are computed after the first ad is inserted and already include the shift
            // from ads added before them, so inserting them in ascending order stays correct.
            blocks.add(blockPos, mapAdvertisementModel(article, getNextSlotName(adItemPos), adItemPos))
            adItemPos++
        }

        // A null or empty lastSlotName falls back to getLastSlotName.
        val finalLastSlotName: String =
            (lastSlotName?.takeIf { it.isNotEmpty() } ?: getLastSlotName())
        blocks.add(
            mapAdvertisementModel(
                article,
                slotName = finalLastSlotName,
                position = adItemPos
            )
        )
        return adItemPos
    }

    /**
     * Each index is index + ads found so far + 1, which places the ad right after the current
     * block once earlier ads are in. Example with a minimum of 1000 and 600-character paragraphs
     * at 2..7: at 3 the count is 1200 and 2400 follow, giving 4; at 5 the count is 1200 and 1200
     * follow, giving 5+1+1 = 7; at 7 nothing follows, so the result is [4, 7].
     */
    fun createIndexesToInsertAdToBlockList(blockModels: List<BlockModel>): List<Int> {
        val adContainerPosList = mutableListOf<Int>()
        var index = firstAdBlockIndex
        var charsBefore = 0
        while (index < blockModels.size) {
            val blockModel = blockModels[index]
            RingLogger.info("NEXT BLOCK index=$index blockModel= $blockModel")
            // Group blocks and blocks without text are skipped and leave the running count
            // unchanged.
            if (blockModel !is GroupBlockModel && BlockModelUtil.haveChars(blockModel)) {

                charsBefore = addCharsFromBlock(charsBefore, blockModel)

                val haveSpaceBeforeAndAfterToInsert =
                    (charsBefore >= minCharsBetweenAds() && isMinimumCharsAfterAd(blockModels, index))

                val isBeforeForbiddenBlock =
                    InsertAdsHelper.isBeforeForbiddenBlock(advertisement, blockModels, index)

                RingLogger.info(
                    "Decision to Add Ad haveSpaceBeforeAndAfterToInsert=$haveSpaceBeforeAndAfterToInsert isBeforeForbiddenBlock=$isBeforeForbiddenBlock"
                )
                // An ad needs enough text since the last ad, enough text after this block, and no
                // forbidden block next; the running count restarts at 0 once an ad is placed.
                if (haveSpaceBeforeAndAfterToInsert && !isBeforeForbiddenBlock) {
                    (index + adContainerPosList.size + 1).takeIf { it > 0 }?.let {
                        adContainerPosList.add(it)
                        charsBefore = 0
                        RingLogger.info("ADD AD with index=$it")
                    }
                }
            }
            index++
        }
        return adContainerPosList
    }

    private fun addCharsFromBlock(charsBefore: Int, blockModel: BlockModel): Int {
        var chars = charsBefore
        if (BlockModelUtil.haveChars(blockModel)) {
            chars += InsertAdsHelper.getCharsCountFromTextBlock(blockModel)
            RingLogger.info("Block Have chars. After count charsBefore=$chars")
        } else if (advertisement.resetCharactersCountOnNextNonTextBlock) {
            chars = 0
            RingLogger.info("Block reset charsBefore, because is media forbidden block")
        }
        return chars
    }

    override fun decorate(
        article: Story,
        blocks: MutableList<BlockModel>,
        defaultArea: String?,
        lastSlotName: String?
    ) {
        if (canAddAdvertisement(article)) {
            val adItemPos = addArticleAdsToBlocks(article, blocks, lastSlotName, 0)
            // Searched after the article ads are inserted, so the index already includes their
            // shift.
            val galleryHeaderIndex =
                getGalleryHeaderIndex(blocks)
            if (galleryHeaderIndex != noGalleryOnArticle) {
                adAdsInGalleryToBlocks(article, blocks, galleryHeaderIndex, adItemPos)
            }
        }
    }

    /**
     * The same object serves as both the provider and the decorator.
     */
    override fun provide(): ArticleConfiguration.Advertisement.AdvertisementDetailProvider.AdvertisementDetailDecorator = this

    private lateinit var advertisement: ArticleConfiguration.Advertisement

    override fun initAdvertisement(advertisement: ArticleConfiguration.Advertisement) {
        this.advertisement = advertisement
    }

    lateinit var advertisementModelDataMapper: AdvertisementModelDataMapper

    override fun initAdvertisementModelDataMapper(advertisementModelDataMapper: AdvertisementModelDataMapper) {
        this.advertisementModelDataMapper = advertisementModelDataMapper
    }


    /**
     * Scan state shared by both passes of prepareGalleryAdIndexList: headers counted since the
     * pending index, that pending index, and the number of gallery ads recorded so far.
     */
    inner class Variables {
        var count: Int = 0
        var index: Int = 0
        var offset: Int = 0
            private set

        fun incCount() {
            count++
        }

        fun incOffset() {
            offset++
        }
    }
}
