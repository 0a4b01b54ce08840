/*
 * Reads Compose semantics from a view tree. The tree is searched for the first RootForTest, its
 * unmerged root is taken, and nodes or texts are flattened in pre-order.
 */
package com.vellavik.common

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The unmerged semantics root of the first Compose content under this view (the screen tests read screens through it). */
fun View.composeRoot(): SemanticsNode = findRootForTest()!!.semanticsOwner.unmergedRootSemanticsNode

/**
 * A view that is itself a root wins over its children, and among children the first in index order
 * wins; a leaf that is not a root gives null.
 */
private fun View.findRootForTest(): RootForTest? = this as? RootForTest
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findRootForTest() } }

/** This node and every node below it, in order. */
fun SemanticsNode.allNodes(): List<SemanticsNode> = listOf(this) + children.flatMap { it.allNodes() }

/** The texts of this node and every node below it, in order. */
fun SemanticsNode.texts(): List<String> = allNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
