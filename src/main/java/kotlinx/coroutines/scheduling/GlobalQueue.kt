/*
 * Takes a task from the head of a lock-free queue only when its mode equals the requested one.
 * Each pass reads the current core, decodes head and tail from a packed long state and claims the
 * head with a compare-and-set; on the flagged state it swaps the core reference to core.e() and
 * retries.
 */
package kotlinx.coroutines.scheduling

import kotlinx.coroutines.internal.LockFreeTaskQueue
import kotlinx.coroutines.internal.LockFreeTaskQueueCore

internal open class GlobalQueue : LockFreeTaskQueue<Task>(false) {
    fun a(mode: TaskMode): Task? {
        val ref = LockFreeTaskQueue.a(this)
        while (true) {
            val core = ref.value as LockFreeTaskQueueCore<*>
            val stateRef = LockFreeTaskQueueCore.d(core)
            var result: Any?
            while (true) {
                val state = stateRef.value
                result = null
                // frozen -- the core has to be replaced before polling
                if ((state and 0x1000000000000000L) != 0L) {
                    result = LockFreeTaskQueueCore.g
                    break
                }
                // Head sits in bits 0-29 and tail in bits 30-59; head 5, tail 7 and mask 7 give
                // different slots, so slot 5 is read.
                val head = ((state and 0x3fffffffL) shr 0).toInt()
                val tail = ((state and 0xfffffffc0000000L) shr 30).toInt()
                val mask = LockFreeTaskQueueCore.b(core)
                // we cannot poll anything from an empty queue
                if ((tail and mask) == (head and mask)) break
                val element = LockFreeTaskQueueCore.a(core).get(mask and head)
                if (element == null) {
                    // slot not filled yet: retry unless the queue has a single consumer
                    if (!LockFreeTaskQueueCore.c(core)) continue
                } else if (element !is LockFreeTaskQueueCore.Placeholder) {
                    // only take the head element when its mode matches
                    if ((element as Task).mode == mode) {
                        // Head wraps within 30 bits: 0x3fffffff plus one becomes 0.
                        val newHead = (head + 1) and 0x3fffffff
                        if (!stateRef.compareAndSet(state, LockFreeTaskQueueCore.h.a(state, newHead))) {
                            if (!LockFreeTaskQueueCore.c(core)) continue
                            var next: LockFreeTaskQueueCore<*>? = core
                            while (next != null) {
                                next = LockFreeTaskQueueCore.a(next, head, newHead)
                            }
                        } else {
                            LockFreeTaskQueueCore.a(core).set(mask and head, null)
                        }
                        result = element
                    }
                }
                // A placeholder or a task of another mode leaves result null, so null is returned
                // and nothing is consumed.
                break
            }
            // Only the sentinel g causes another pass; null or a task returns directly.
            if (result !== LockFreeTaskQueueCore.g) return result as Task?
            ref.compareAndSet(core, core.e())
        }
    }

}
