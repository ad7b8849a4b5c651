package kd.eafc.base.service.integrate.fs;

import java.io.OutputStream;

public class TenantServiceImpl implements FileSystemService {
    @Override
    public void getObject(String filePath, OutputStream out) {

    }

    @Override
    public boolean testConnect() {
        return false;
    }

    @Override
    public void close() {

    }
}
