// Stand-in of the host API: TreeNode.
package kd.bos.entity.tree;

public class TreeNode {
}
