// Stand-in of the host API: FileServiceFactory.
package kd.bos.fileservice;

public class FileServiceFactory {
}
