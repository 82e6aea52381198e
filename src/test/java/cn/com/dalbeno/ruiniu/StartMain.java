package cn.com.dalbeno.ruiniu;

import cn.com.dalbeno.commonlib.net.NetSetting;
import cn.com.dalbeno.stub.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start (README): the stub server on a free loopback port, the app pointed at it, and the app
 * launched under Robolectric by StartLauncher.
 */
public class StartMain {
    public static void main(String[] args) {
        StubServer server = StubServer.start();
        System.setProperty(NetSetting.KEY_SERVER, server.origin());
        System.out.println("stub server: " + server.origin());
        Result result = JUnitCore.runClasses(StartLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
