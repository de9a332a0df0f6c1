/*
 * Drives the music screens of the main activity end to end on a 360x900 dp screen. Each test
 * starts from the launcher intent and navigates by clicking views found by id in the topmost
 * visible fragment. It checks texts, pictures and the sources the media player was given. Sounds
 * are matched by the asset offset recorded in their data source, and pictures by their middle
 * pixel compared with the decoded asset. Expected titles and orders come from the activity's
 * XlybViewModel data.
 */
package com.zm.sport_zy

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.MyApplication
import com.bravavik.android.u6.MusicPlayer
import com.google.android.material.tabs.TabLayout
import com.yc.yzy.R
import com.ys.peaswalk.MainActivity
import com.zm.sport_zy.adapter.TgxHomeAdapter
import com.zm.sport_zy.adapter.XlybHomeAdapter
import com.zm.sport_zy.adapter.XlybHomeBottomAdapter
import com.zm.sport_zy.bean.CategoryItem
import com.zm.sport_zy.bean.XlybHomeEntity
import com.zm.sport_zy.fragment.DetailsFragment
import com.zm.sport_zy.fragment.XlybAttentionFragment
import com.zm.sport_zy.fragment.XlybDetailFragment
import com.zm.sport_zy.fragment.XlybMusicSelFragment
import com.zm.sport_zy.fragment.XlybPlayFragment
import com.zm.sport_zy.fragment.ZyRunFragment
import com.zm.sport_zy.modle.XlybViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
class MusicScreensTest {

    /**
     * Kept so a test can send the activity through pause, stop and restart.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * Every data source whose media info the shadow player asked for, in order. last() is the most
     * recently set one.
     */
    private val sources = mutableListOf<DataSource>()
    /**
     * The home page is the first fragment added to the activity.
     */
    private val home get() = activity.supportFragmentManager.fragments.first() as ZyRunFragment
    /**
     * The activity-scoped instance the screens use, so its value is the data they show. The !!
     * fails if nothing has filled it.
     */
    private val entity: XlybHomeEntity
        get() = ViewModelProviders.of(activity).get(XlybViewModel::class.java).homeData().value!!

    @Before
    fun start() {
        // Static state that outlives a test, reset so no playing row from an earlier test carries
        // over.
        TgxHomeAdapter.playingPosition = -1
        // the shipped sounds are told apart by their place in the package
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        ShadowMediaPlayer.setMediaInfoProvider {
            sources += it
            // Every source reports a length of 600 000 ms and no preparation delay, so playback
            // starts at once.
            ShadowMediaPlayer.MediaInfo(600_000, 0)
        }
        val app = RuntimeEnvironment.getApplication()
        // The launch intent, so the activity starts as the launcher would start it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller.get()
        // Runs whatever the start posted before a test looks at the screen.
        idle()
    }

    /**
     * Advances the main-looper clock by ms and runs everything due. With 0, only tasks already due
     * run.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Hidden fragments stay added but are skipped, so the newest visible fragment counts as the
     * current page.
     */
    private fun page(): Fragment = activity.supportFragmentManager.fragments.last { !it.isHidden }

    private fun <T : View> view(id: Int, of: Fragment = page()): T = of.requireView().v(id)

    /**
     * The !! makes a missing id fail the test at the lookup.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    private fun text(id: Int, of: Fragment = page()) = view<TextView>(id, of).text.toString()

    private fun tap(id: Int, of: Fragment = page()) {
        view<View>(id, of).performClick()
        // Lets the click's posted work, such as page changes, finish before the next check.
        idle()
    }

    private fun row(list: Int, position: Int, of: Fragment = page()): View {
        val rv = view<RecyclerView>(list, of)
        // Measures and lays out the list at 1080x4000 px so rows exist as view holders. A position
        // outside the laid-out rows fails on the !!.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapRow(list: Int, position: Int, of: Fragment = page()) {
        row(list, position, of).performClick()
        idle()
    }

    /**
     * Builds the source the player should have received for an item. It strips the asset prefix,
     * opens the file descriptor and wraps its start offset in the same form the transform
     * produces.
     */
    private fun source(item: CategoryItem) = activity.assets.openFd(item.media_url.removePrefix("file:///android_asset/"))
        .use { DataSource.toDataSource("asset@" + it.startOffset) }

    /**
     * Compares the pixels of the shown bitmap with those of the resource. The casts fail if either
     * drawable is not a bitmap.
     */
    private fun ImageView.shows(res: Int) =
        (drawable as BitmapDrawable).bitmap.sameAs((ContextCompat.getDrawable(context, res) as BitmapDrawable).bitmap)

    /** The colour in the middle of a picture: each shipped placeholder has its own. */
    private fun Drawable.middle(): Int {
        // Rounded drawables hold their bitmap in a different type, so both kinds are unwrapped to
        // one bitmap.
        val bitmap = if (this is RoundedBitmapDrawable) bitmap!! else (this as BitmapDrawable).bitmap
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /**
     * The expected middle colour, decoded from the item's own picture in the assets.
     */
    private fun colourOf(item: CategoryItem) =
        activity.assets.open(item.pic_url.removePrefix("file:///android_asset/")).use {
            BitmapFactory.decodeStream(it)
        }.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun startShowsTheHomePageWithTheFirstFiveItems() {
        // The application object must be the app's own MyApplication instance.
        assertTrue(MyApplication.getInstance() === activity.application)
        assertEquals(MainActivity::class.java.name, activity.intent.component!!.className)
        // The home list sits inside the main pager and is on screen.
        assertTrue(activity.window.decorView.v<FrameLayout>(R.id.main_pager).v<View>(R.id.rv_home).isShown)
        val rv = view<RecyclerView>(R.id.rv_home, home)
        // Five rows whose titles must appear in exactly this order.
        assertEquals(5, rv.adapter!!.itemCount)
        assertEquals(listOf("雨声", "溪流", "森林", "月光", "清晨"), (0 until 5).map {
            (row(R.id.rv_home, it, home).v<TextView>(R.id.tv_title)).text.toString()
        })
        val first = row(R.id.rv_home, 0, home).v<ImageView>(R.id.iv_item_home).drawable
        // The first row's picture must be the first item's picture.
        assertEquals(colourOf(entity.category_item[0]), first.middle())
    }

    @Test
    fun homePlaysItemsAndOpensItsPages() {
        // Looked up again on each call, because rows rebind after a tap.
        fun icon(position: Int) = row(R.id.rv_home, position, home).v<ImageView>(R.id.iv_play)
        // The first tap plays item 0 and shows pause. A second tap on the same row pauses it and
        // shows play again.
        tapRow(R.id.rv_home, 0)
        assertTrue(MusicPlayer.get().isPlaying())
        assertEquals(source(entity.category_item[0]), sources.last())
        assertTrue(icon(0).shows(R.mipmap.tgx_item_pause))
        tapRow(R.id.rv_home, 0)
        assertFalse(MusicPlayer.get().isPlaying())
        assertTrue(icon(0).shows(R.mipmap.tgx_item_play))
        tapRow(R.id.rv_home, 0)
        // After row 0 starts again, row 2 takes over. The player gets item 2's source, and only
        // row 2 shows pause.
        tapRow(R.id.rv_home, 2)
        assertTrue(MusicPlayer.get().isPlaying())
        assertEquals(source(entity.category_item[2]), sources.last())
        assertTrue(icon(0).shows(R.mipmap.tgx_item_play) && icon(2).shows(R.mipmap.tgx_item_pause))

        // Each bottom tile opens the timer page with type 0, 1 or 2 in tile order, and opening it
        // stops the music.
        listOf(R.id.tv_bottom1, R.id.tv_bottom2, R.id.tv_bottom3).forEachIndexed { type, tile ->
            tap(tile, home)
            assertFalse(MusicPlayer.get().isPlaying())
            assertEquals(type, (page() as XlybAttentionFragment).type)
            tap(R.id.iv_back)
        }
        // The start button opens the library on category 0.
        tap(R.id.tv_start)
        assertEquals(0, (page() as XlybDetailFragment).categoryId)
    }

    @Test
    fun tipsShowTheirTextAndCloseGoesBack() {
        // The titles of the four tips, in tile order.
        val titles = listOf("新人必知", "快速了解轻音乐", "听歌就有好处？", "什么时候听？")
        listOf(R.id.top_ll_1, R.id.top_ll_2, R.id.top_ll_3, R.id.top_ll_4).forEachIndexed { i, tile ->
            tap(tile, home)
            assertTrue(page() is DetailsFragment)
            assertEquals(titles[i], text(R.id.tips_title_tv))
            // Each tip's body must contain the substring checked here.
            assertTrue(text(R.id.tips_content_tv).contains("音乐"))
            tap(R.id.close_iv)
            // Closing a tip returns to the home page.
            assertTrue(page() is ZyRunFragment)
        }
    }

    /**
     * Picks the one resumed child of the library, which is taken as the selected tab's page.
     */
    private fun libraryPage(): Fragment =
        (page() as XlybDetailFragment).childFragmentManager.fragments.first { it.isResumed }

    @Test
    fun libraryHasATabPerCategoryAndListsItsItems() {
        // Opens the library through the home fragment's router with cid 2 instead of a tap.
        home.router.push("/hw_run/yzy/xlyb_detail", mapOf("cid" to 2))
        idle()
        val tabs = view<TabLayout>(R.id.tl_detail)
        // The first tab precedes the three category names.
        assertEquals(listOf("全部", "自然", "钢琴", "冥想"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // With cid 2, both the tab bar and the pager open at position 2.
        assertEquals(2, tabs.selectedTabPosition)
        assertEquals(2, view<ViewPager>(R.id.vp_detail).currentItem)
        // Category 2 has three items, listed in data order.
        val piano = entity.category_item.filter { it.cid == 2 }
        assertEquals(piano.map { it.title }, (0 until 3).map {
            row(R.id.rv_detail, it, libraryPage()).v<TextView>(R.id.tv_title).text.toString()
        })
        assertEquals(3, view<RecyclerView>(R.id.rv_detail, libraryPage()).adapter!!.itemCount)
        // Selecting tab 0 lists every item.
        tabs.getTabAt(0)!!.select()
        idle()
        assertEquals(entity.category_item.size, view<RecyclerView>(R.id.rv_detail, libraryPage()).adapter!!.itemCount)
        tapRow(R.id.rv_detail, 4, libraryPage())
        // Tapping row 4 of the full list opens the play page for item 4.
        assertEquals(entity.category_item[4], (page() as XlybPlayFragment).songInfo)
        assertEquals(entity.category_item[4].title, text(R.id.tv_title))
    }

    @Test
    fun playPageShowsPlaysAndToggles() {
        tap(R.id.tv_start, home)
        // The first tab lists all items, so row 1 is item 1.
        tapRow(R.id.rv_detail, 1, libraryPage())
        val item = entity.category_item[1]
        assertEquals(item.title, text(R.id.tv_title))
        // The play page's background is the item's picture.
        assertEquals(colourOf(item), view<ImageView>(R.id.iv_play_bg).drawable.middle())
        assertTrue(MusicPlayer.get().isPlaying())
        assertEquals(source(item), sources.last())
        // While playing, the button shows pause. A tap pauses and shows play, and another tap
        // resumes.
        assertTrue(view<ImageView>(R.id.iv_play).shows(R.drawable.xlyb_svg_paly_pause))
        tap(R.id.iv_play)
        assertFalse(MusicPlayer.get().isPlaying())
        assertTrue(view<ImageView>(R.id.iv_play).shows(R.drawable.xlyb_svg_paly_play))
        tap(R.id.iv_play)
        assertTrue(MusicPlayer.get().isPlaying())
        assertTrue(view<ImageView>(R.id.iv_play).shows(R.drawable.xlyb_svg_paly_pause))
        // Going back to the library stops playback.
        tap(R.id.iv_back)
        assertTrue(page() is XlybDetailFragment)
        assertFalse(MusicPlayer.get().isPlaying())
    }

    @Test
    fun timerChecksMinutesAndCountsDown() {
        // Each tile's title, subtitle and start label, checked in that order.
        listOf(
            R.id.tv_bottom1 to listOf("专注", "我要专注", "开始专注"),
            R.id.tv_bottom2 to listOf("养神", "我要养神", "开始养神"),
            R.id.tv_bottom3 to listOf("呼吸", "我要呼吸", "开始呼吸")
        ).forEach { (tile, titles) ->
            tap(tile, home)
            assertEquals(titles, listOf(R.id.tv_title, R.id.tv_sub_title, R.id.tv_begin_show).map { text(it) })
            tap(R.id.iv_back)
        }
        tap(R.id.tv_bottom1, home)
        tap(R.id.iv_play)
        // Starting with no minutes entered shows a toast and does not start.
        assertEquals("请设置时间", ShadowToast.getTextOfLatestToast())
        view<EditText>(R.id.et_play).setText("61")
        tap(R.id.iv_play)
        // 61 is over the 60-minute limit and is refused with a toast.
        assertEquals("最多只能设置60分钟", ShadowToast.getTextOfLatestToast())
        view<EditText>(R.id.et_play).setText("1")
        tap(R.id.iv_play)
        // One minute starts the countdown: the input hides and the time display shows.
        assertTrue(view<View>(R.id.tv_time_show).isShown && !view<View>(R.id.et_play).isShown)
        idle(1000)
        // One second after starting, 1:00 reads 00:59.
        assertEquals("00:59", text(R.id.tv_time_show))
        assertTrue(view<ImageView>(R.id.iv_play).shows(R.drawable.xlyb_svg_paly_pause))
        tap(R.id.iv_play)
        idle(5000)
        // While paused the count stays frozen: five more seconds leave 00:59.
        assertEquals("00:59", text(R.id.tv_time_show))
        tap(R.id.iv_play)
        idle(1000)
        // After resuming, one second gives 00:58.
        assertEquals("00:58", text(R.id.tv_time_show))
        idle(58_000)
        // 58 more seconds take 00:58 to 00:00, and the button returns to play.
        assertEquals("00:00", text(R.id.tv_time_show))
        assertTrue(view<ImageView>(R.id.iv_play).shows(R.drawable.xlyb_svg_paly_play))
    }

    @Test
    fun musicChoiceGoesBackToTheTimerAndPlays() {
        // Opens the second timer and then its music choice page.
        tap(R.id.tv_bottom2, home)
        tap(R.id.tv_set_music)
        assertTrue(page() is XlybMusicSelFragment)
        // Row 0 is the no-music choice, so the list has one row more than there are items.
        assertTrue(row(R.id.rv_detail, 0).v<View>(R.id.tv_unuse_music).isShown)
        assertEquals(entity.category_item.size + 1, view<RecyclerView>(R.id.rv_detail).adapter!!.itemCount)
        // Rows are offset by that extra row, so row 3 is item 2.
        tapRow(R.id.rv_detail, 3)
        val item = entity.category_item[2]
        assertTrue(page() is XlybAttentionFragment)
        // Choosing returns to the timer, shows the item's picture and plays its source.
        assertEquals(colourOf(item), view<ImageView>(R.id.iv_play_bg).drawable.middle())
        assertTrue(MusicPlayer.get().isPlaying())
        assertEquals(source(item), sources.last())

        view<EditText>(R.id.et_play).setText("2")
        // The first tap starts a two-minute countdown with the music on. The second tap pauses
        // both.
        tap(R.id.iv_play)
        assertTrue(MusicPlayer.get().isPlaying())
        tap(R.id.iv_play)
        idle(3000)
        assertFalse(MusicPlayer.get().isPlaying())
        // No tick passed before the pause, so the display still shows the entered minutes.
        assertEquals("2", text(R.id.tv_time_show))
        // leaving the app and coming back keeps the countdown and its music paused
        controller.pause().stop().restart().start().resume()
        // Three more seconds after a full leave-and-return of the activity change nothing.
        idle(3000)
        assertFalse(MusicPlayer.get().isPlaying())
        assertEquals("2", text(R.id.tv_time_show))
        tap(R.id.iv_play)
        idle(1000)
        assertTrue(MusicPlayer.get().isPlaying())
        // Resuming runs one tick: two minutes less one second is 01:59, and the music plays again.
        assertEquals("01:59", text(R.id.tv_time_show))

        tap(R.id.tv_set_music)
        // Choosing the no-music row clears the selected item and stops playback.
        tapRow(R.id.rv_detail, 0)
        assertTrue(page() is XlybAttentionFragment)
        assertNull(XlybAttentionFragment.getItem())
        assertFalse(MusicPlayer.get().isPlaying())
    }

    @Test
    fun homeAdaptersBindTheirRows() {
        // A bare parent for creating view holders outside any list.
        val parent = FrameLayout(activity)
        val items = XlybHomeAdapter().apply { setNewData(entity.category_item.toMutableList()) }
        val holder = items.createViewHolder(parent, items.getItemViewType(3))
        items.bindViewHolder(holder, 3)
        // A row of the picture adapter is an image of the item's own picture.
        assertEquals(colourOf(entity.category_item[3]), (holder.itemView as ImageView).drawable.middle())
        val names = XlybHomeBottomAdapter().apply { setNewData(entity.all_categories.toMutableList()) }
        val row = names.createViewHolder(parent, names.getItemViewType(1))
        names.bindViewHolder(row, 1)
        // Row 1 of the names adapter shows the name of all_categories[1].
        assertEquals("自然", (row.itemView as TextView).text.toString())
    }
}
