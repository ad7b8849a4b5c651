// Stand-in of the host API: FileItem.
package kd.bos.fileservice;

public class FileItem {
}
