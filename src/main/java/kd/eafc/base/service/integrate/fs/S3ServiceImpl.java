/*
 * Downloads objects from an S3-compatible endpoint, using the FileSystem's user and password as
 * the access keys. The client is built lazily by getS3Client, cached in s3Client and reused across
 * getObject calls until close shuts it down and clears it. storeType must be 1, or no client can
 * be built.
 */
package kd.eafc.base.service.integrate.fs;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.S3Object;

import java.io.OutputStream;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.commons.io.IOUtils;

public class S3ServiceImpl implements FileSystemService {
    private static final Log log = LogFactory.getLog(S3ServiceImpl.class);
    /**
     * Only value 1 is supported, and any other value makes getS3Client throw.
     */
    private Integer storeType;
    private FileSystem fileSystem;

    private AmazonS3 s3Client = null;

    public S3ServiceImpl(FileSystem fs) {
        this.fileSystem = fs;
        this.storeType = 1;
    }

    public S3ServiceImpl(FileSystem fs, Integer type) {
        this.fileSystem = fs;
        this.storeType = type;
    }

    @Override
    public void getObject(String filePath, OutputStream out) {
        // try-with-resources closes the S3Object and its content stream after copying. The cached
        // client stays open.
        try (S3Object o = this.getS3Client().getObject(fileSystem.getBucket(), filePath)) {
            IOUtils.copy(o.getObjectContent(), out);
        } catch (Exception e) {
            log.error("从桶{}中获取{}异常:{}", fileSystem.getBucket(), filePath, e);
            throw new KDBizException(e.getMessage());
        }
    }

    @Override
    public boolean testConnect() {
        try {
            this.getS3Client();
            // Reachability means the configured bucket exists. A missing bucket or any exception
            // gives false, and the client is shut down either way.
            if (!s3Client.doesBucketExistV2(fileSystem.getBucket())){
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            close();
        }
        return true;
    }

    @Override
    public void close() {
        if (null != s3Client) {
            s3Client.shutdown();
            // Clearing the field makes the next getS3Client call build a fresh client.
            s3Client = null;
        }
    }


    private AmazonS3 getS3Client() throws Exception {
        if (null == s3Client) {
            if (1 != this.storeType) {
                log.error("没有适配到合适的存储方案");
                throw new KDBizException(ResManager.loadKDString("没有适配到合适的存储方案", "S3ServiceImpl_0", "eafc-collect"));
            }
            BasicAWSCredentials credentials = new BasicAWSCredentials(fileSystem.getUser(), fileSystem.getPassword());
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            // Forces version 4 request signing. The endpoint below passes the US_EAST_1 name as
            // its signing region, and path-style access puts the bucket in the URL path rather
            // than the host name.
            clientConfiguration.setSignerOverride("AWSS3V4SignerType");

            this.s3Client = AmazonS3ClientBuilder
                    .standard()
                    .withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(getUrl(), Regions.US_EAST_1.name()))
                    .withPathStyleAccessEnabled(true)
                    .withClientConfiguration(clientConfiguration)
                    .withCredentials(new AWSStaticCredentialsProvider(credentials))
                    .build();
            log.info("存储方案->minio");
        }
        return s3Client;
    }

    private String getUrl() {
        return String.format(fileSystem.getIp().startsWith("http") ? "%s:%d" : "http://%s:%d", fileSystem.getIp(), fileSystem.getPort());
    }
}
