package tech.selratec.multiplatform.datamanager.internal.database.repository

import app.schema.schemas
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.ext.realmListOf
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assume.assumeNoException
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ContentEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ParagraphBlockEntity

/** A story through Realm with the app's schema: saved, read back, replaced and deleted; its shared topic stays. */
@RunWith(RobolectricTestRunner::class)
class StoryRepositoryTest {

    private lateinit var realm: Realm

    /** Realm's native library is built for x86-64 (and macOS, Windows) only: elsewhere this test is skipped. */
    @Before
    fun open() {
        realm = try {
            Realm.open(
                RealmConfiguration.Builder(schema = schemas)
                    .directory(Files.createTempDirectory("realm").toString())
                    .build()
            )
        } catch (e: LinkageError) {
            assumeNoException("Realm's native library doesn't load here", e)
            return
        }
    }

    @After
    fun close() {
        if (::realm.isInitialized) realm.close()
    }

    private fun story(title: String) = StoryEntity().apply {
        id = "story-1"
        this.title = title
        topics = realmListOf(TopicEntity().apply { id = "topic-1"; name = "Politics" })
        content = realmListOf(ContentEntity().apply {
            code = "body"
            paragraphBlocks = realmListOf(ParagraphBlockEntity().apply { text = "First paragraph"; index = 0 })
        })
    }

    @Test
    fun storyIsStoredReplacedByIdAndDeletedWhileItsTopicStays() = runBlocking {
        val repository = StoryRepository(realm)
        repository.saveStory(story("First title"))
        repository.saveStory(story("Second title"))

        val stored = repository.getStory("story-1")!!
        assertEquals("Second title", stored.title)
        assertEquals("Politics", stored.topics.single().name)
        assertEquals("First paragraph", stored.content.single().paragraphBlocks.single().text)

        repository.deleteStory("story-1")
        assertNull(repository.getStory("story-1"))
        assertEquals(1L, realm.query(TopicEntity::class).count().find())
    }
}
