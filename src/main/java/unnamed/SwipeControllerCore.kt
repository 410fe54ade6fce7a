/*
 * Paints one action button behind a RecyclerView row swiped left and holds the row open until the
 * next tap. ItemTouchHelper calls onChildDraw during the swipe. While no button is shown, it
 * installs a touch listener that decides on release, from dX, whether the row stays open. That
 * listener chains to a down listener and then an up listener, which closes the row and reports a
 * tap inside the button. swipeBlocked and buttonsState are shared by these listeners and
 * convertToAbsoluteDirection. onDraw is not an override and paints the button under
 * currentViewHolder.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.raldavex.ivs.utils.SwipeControllerActionsCore

/**
 * When actions is null, rows still open and close, but taps on the button report nothing.
 */
class SwipeControllerCore constructor(private val actions: SwipeControllerActionsCore?)
    : ItemTouchHelper.Callback() {

    /**
     * Set on ACTION_UP or ACTION_CANCEL; while true, convertToAbsoluteDirection reports no
     * direction.
     */
    var swipeBlocked = false

    /**
     * Last row passed to onChildDraw; cleared once the open row is closed.
     */
    var currentViewHolder: RecyclerView.ViewHolder? = null
    var buttonsState: ButtonsState

    private var hasIcon = false
    private var hasText = false
    private var icon: Drawable? = null
    /**
     * Rebuilt by each drawButtons; the up listener dereferences it with !!, so drawButtons must
     * have run before a tap closes a row.
     */
    private var buttonRect: RectF? = null

    /**
     * Pixels. This is the drag distance needed to open, and the minimum offset the open row is
     * drawn at.
     */
    var buttonWidth = 150f
    var backgroundColor = Color.WHITE
    private var text = ""
    var textColor = Color.RED

    init {
        buttonsState = ButtonsState.GONE
    }

    //ACTION_STATE_SWIPE only on swipe, ACTION_STATE_DRAG only on drag
    //dX>0 - swipe to right , dX<0 - left

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // Returning 0 stops ItemTouchHelper from treating the release as a finished swipe. The
        // flag stays set only while buttons are visible, so the first call after they close clears
        // it.
        if (swipeBlocked) {
            swipeBlocked = buttonsState != ButtonsState.GONE
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    fun onDraw(c: Canvas, ctx: Context) {
        if (currentViewHolder != null) {
            drawButtons(c, currentViewHolder!!)
        }
    }

    fun drawIcon(canvas: Canvas, rect: RectF) {
        val ic = icon

        // Centering example: a 130x100 rect and a 48x48 icon give left+41, right-41, top+26,
        // bottom top+48. A null icon sizes to 0 and draws nothing.
        val height = rect.bottom - rect.top
        val width = rect.right - rect.left

        val iWidth = (ic?.intrinsicWidth ?: 0)
        val iHeight = ic?.intrinsicHeight ?: 0

        val left = rect.left + (width - iWidth) / 2
        val right = rect.right - (width - iWidth) / 2

        val top = rect.top + (height - iHeight) / 2
        val bottom = top + iHeight

        // The bottom edge is pulled up 10 px, so the icon is drawn 10 px shorter than its
        // intrinsic height.
        ic?.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt() - 10)
        ic?.draw(canvas)
    }

    fun drawText(canvas: Canvas, rect: RectF, paint: Paint) {
        paint.color = textColor
        paint.isAntiAlias = true
        paint.textSize = 20f
        val txtWidth = paint.measureText(text)
        // With an icon, the baseline sits 55 px below center (20 / 2 is integer 10, plus 45).
        // Without one, x shifts left by txtWidth / 1.5 and the baseline is 10 px below center.
        if (hasIcon) {
            canvas.drawText(text, rect.centerX() - txtWidth / 2, rect.centerY() + 20 / 2 + 45f, paint)
        } else {
            canvas.drawText(text, rect.centerX() - txtWidth / 1.5f, rect.centerY() + 20 / 2f, paint)
        }

    }

    fun drawButtons(canvas: Canvas, viewHolder: RecyclerView.ViewHolder) {
        // With the default 150, the rect is 130 px wide, flush with the item's right edge.
        val buttonWidthWithoutPadding = buttonWidth - 20
        val itemView = viewHolder.itemView
        // drawText reuses this paint and overwrites its color, so the background is drawn first.
        val p = Paint()
        buttonRect = null

        buttonRect = RectF(
            itemView.right - buttonWidthWithoutPadding,
            itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat()
        )
        p.color = backgroundColor
        canvas.drawRect(buttonRect!!, p)

        if (hasText) {
            drawText(canvas, buttonRect!!, p)
        }

        if (hasIcon) {
            drawIcon(canvas, buttonRect!!)
        }
    }

    /**
     * No row is ever removed; rows return to place through the touch listeners.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        //do nothing
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means drags never reorder rows.
        return false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Drag flags are 0 and the only swipe flag is LEFT, so rows can only be swiped leftward.
        return makeMovementFlags(
            ItemTouchHelper.ACTION_STATE_IDLE,
            ItemTouchHelper.LEFT
        )
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonsState != ButtonsState.GONE) {
                // Math.min pins the row open: dX -40 with width 150 draws at -150, even while
                // ItemTouchHelper animates it back.
                if (buttonsState == ButtonsState.RIGHT_VISIBLE) {
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        Math.min(dX, -buttonWidth),
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                } else {
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            } else {
                // Runs each frame while GONE, replacing the listener so it captures the latest dX.
                setTouchMoveListener(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
        // Covers both non-swipe states and a swipe still GONE, drawing the row at its real offset.
        if (buttonsState == ButtonsState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        currentViewHolder = viewHolder
    }

    fun setTouchMoveListener(
        canvas: Canvas,
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Replaces any earlier RecyclerView touch listener. On release, dX -180 with width 150
        // gives RIGHT_VISIBLE; dX -100 gives GONE.
        recyclerView.setOnTouchListener { v, event ->
            swipeBlocked = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
            if (swipeBlocked) {
                buttonsState = if (dX < -buttonWidth) {
                    ButtonsState.RIGHT_VISIBLE
                } else if (dX > buttonWidth) {
                    ButtonsState.LEFT_VISIBLE
                } else {
                    ButtonsState.GONE
                }
                if (buttonsState != ButtonsState.GONE) {
                    setTouchDownListener(
                        canvas,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                    // Makes children unclickable so the tap that closes the row does not also
                    // click an item.
                    setChildrenClickable(recyclerView, false)
                }
            }
            // Returning false leaves every event to RecyclerView and ItemTouchHelper.
            false
        }
    }

    private fun setChildrenClickable(recyclerView: RecyclerView, clickable: Boolean) {
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            recyclerView.getChildAt(i).isClickable = clickable
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchDownListener(
        canvas: Canvas,
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // The next ACTION_DOWN arms the up listener, so closing needs a full down-up tap.
        recyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                setTouchUpListener(
                    canvas,
                    recyclerView,
                    viewHolder,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            false
        }
    }

    private fun setTouchUpListener(
        canvas: Canvas,
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        recyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Redraws the row at offset 0, closing it.
                super@SwipeControllerCore.onChildDraw(
                    canvas,
                    recyclerView,
                    viewHolder,
                    0f,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
                // A no-op listener ends the chain, so the next swipe starts again from
                // onChildDraw.
                recyclerView.setOnTouchListener { _, _ -> false }
                setChildrenClickable(recyclerView, true)
                swipeBlocked = false

                // itemView bounds and event coordinates are both relative to the RecyclerView, so
                // contains compares like with like.
                if (actions != null && buttonRect!!.contains(event.x, event.y) && buttonsState == ButtonsState.RIGHT_VISIBLE) {
                    actions.onSwipeAction(viewHolder.adapterPosition)
                }

                buttonsState = ButtonsState.GONE
                currentViewHolder = null
            }
            false
        }
    }

    fun setIcon(icon: Drawable?) {
        // hasIcon becomes true even for a null icon: text still shifts down, but no icon appears.
        this.hasIcon = true
        this.icon = icon
    }

    fun setText(newText: String) {
        // Once set, text is drawn on every button.
        this.hasText = true
        this.text = newText
    }
}
