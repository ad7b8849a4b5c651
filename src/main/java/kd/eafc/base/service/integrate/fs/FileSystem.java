/*
 * Holds the connection settings of one external file store. The constructor sets all eight fields
 * once and only getters follow, so every reader sees the same values. Fields that do not apply to
 * a store type keep whatever was passed; for example, bucket matters only for S3 and nfsPath only
 * for NFS.
 */
package kd.eafc.base.service.integrate.fs;

/**
 * 外部文件存储的连接配置，由 FileSystemFactory 按类型选择读取服务
 */
public class FileSystem {

    /**
     * 存储类型：1 FTP，2 S3，3 租户文件服务，4 NFS，5 SFTP
     */
    private String type;

    /**
     * 地址，S3 可带 http(s) 前缀
     */
    private String ip;

    /**
     * 端口
     */
    private int port;

    /**
     * 用户名（S3 为 accessKey）
     */
    private String user;

    /**
     * 密码（S3 为 secretKey）
     */
    private String password;

    /**
     * FTP 工作目录，为空时为根目录
     */
    private String workDir;

    /**
     * S3 桶名
     */
    private String bucket;

    /**
     * NFS 挂载目录，以 / 结尾
     */
    private String nfsPath;

    /**
     * Takes every setting at once and has no matching setter, so changing a setting means building
     * a new instance. Nothing is checked here, so a null or blank value reaches the reader service
     * as it was passed.
     */
    public FileSystem(String type, String ip, int port, String user, String password, String workDir, String bucket,
        String nfsPath) {
        this.type = type;
        this.ip = ip;
        this.port = port;
        this.user = user;
        this.password = password;
        this.workDir = workDir;
        this.bucket = bucket;
        this.nfsPath = nfsPath;
    }

    public String getType() {
        return type;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getWorkDir() {
        return workDir;
    }

    public String getBucket() {
        return bucket;
    }

    public String getNfsPath() {
        return nfsPath;
    }
}
