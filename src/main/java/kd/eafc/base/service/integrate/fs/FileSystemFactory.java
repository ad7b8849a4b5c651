/*
 * Chooses the FileSystemService implementation from the FileSystem type code: "1" is FTP, "2" is
 * S3, "3" is the tenant attachment service, "4" is NFS and "5" is SFTP.
 */
package kd.eafc.base.service.integrate.fs;

public class FileSystemFactory {
    public static FileSystemService getFileSystemService(FileSystem fileSystem) {
        switch (fileSystem.getType()) {
            case "1":
                return new FTPServiceImpl(fileSystem);
            case "2":
                return new S3ServiceImpl(fileSystem);
            case "3":
                return new TenantServiceImpl();
            case "4":
                return new NFSServiceImpl(fileSystem);
                case "5": return new SFTPServiceImpl(fileSystem);
            default:
                // Any other code, including an unlisted value, returns null, which callers must
                // check.
                return null;
        }
    }
}
