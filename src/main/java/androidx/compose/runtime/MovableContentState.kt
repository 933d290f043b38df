/*
 * Extracts nested movable content from this state's slot table and returns one new state per
 * reference. References whose anchors this table doesn't own are dropped, and the rest are visited
 * in table order by a single writer. The writer opens only the enclosing groups each reference
 * needs, lets that reference's composition extract at its position, and then closes every group
 * still open.
 */
package androidx.compose.runtime

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.sortedBy
import androidx.compose.runtime.internal.StabilityInferred

@InternalComposeApi
@StabilityInferred(parameters = 0)
class MovableContentState(internal val slotTable: SlotTable) {

  internal fun extractNestedStates(
    applier: Applier<*>,
    references: ObjectList<MovableContentStateReference>
  ): ScatterMap<MovableContentStateReference, MovableContentState> {
    // Keep only the references whose anchors are owned by this slot table.
    val references =
      if (references.any { !slotTable.ownsAnchor(it.anchor) }) {
        // A new list is built only when at least one reference is not owned by this table;
        // otherwise the given list is used as it is.
        val ownedReferences = MutableObjectList<MovableContentStateReference>()
        references.forEach { if (slotTable.ownsAnchor(it.anchor)) ownedReferences.add(it) }
        ownedReferences
      } else {
        references
      }
    // Ascending anchor order means each step only has to close groups that are finished and move
    // forward from where the previous reference stopped.
    val sortedReferences = references.sortedBy { slotTable.anchorIndex(it.anchor) }
    // When no references remain, the method returns before the writer is ever opened.
    if (sortedReferences.isEmpty()) return emptyScatterMap()
    val result = mutableScatterMapOf<MovableContentStateReference, MovableContentState>()
    val writer = slotTable.openWriter()
    try {
      sortedReferences.forEach { reference ->
        val anchor = reference.anchor
        val group = writer.anchorIndex(anchor)

        val grandParent = writer.parent(group)

        // Close anything before grandParent
        closeToGroupContaining(writer, grandParent)

        openParent(writer, grandParent)

        // At this point, group should either be the current writer group or inside grandParent
        writer.advanceBy(group - writer.currentGroup)
        result[reference] =
          reference.composition.extractMovableContentAtCurrent(reference, writer, applier)
      }

      // Close anything that is still open
      closeToGroupContaining(writer, Int.MAX_VALUE)
    } catch (e: Throwable) {
      // On failure the writer is still closed, with false, before the error is rethrown.
      writer.close(false)
      throw e
    }
    writer.close(true)
    return result
  }

  companion object {

    private fun closeToGroupContaining(writer: SlotWriter, group: Int) {
      // Ends every open group whose currentGroupEnd is at or before group. For example, with an
      // end of 20, a target of 25 closes the group but 15 keeps it open; Int.MAX_VALUE closes
      // every open group.
      while (writer.parent >= 0 && writer.currentGroupEnd <= group) {
        writer.skipToGroupEnd()
        writer.endGroup()
      }
    }

    private fun openParent(writer: SlotWriter, group: Int) {
      // Close groups that do not contain the group
      closeToGroupContaining(writer, group)

      // Move to the parent
      while (writer.currentGroup != group && !writer.isGroupEnd) {
        // Enters the current group when the target lies before nextGroup, because the target must
        // then be inside it; otherwise it skips the group. For example, at group 5 with nextGroup
        // 12, target 8 enters it and target 15 skips to 12.
        if (group < writer.nextGroup) writer.startGroup() else writer.skipGroup()
      }
      if (writer.currentGroup != group) {
        // This is reached only when the walk hits the end of the open group without landing on the
        // target.
        composeImmediateRuntimeError("Unexpected slot table structure")
      }

      // Open the parent
      writer.startGroup()
    }
  }
}
