/*
 * Lazily creates the single process-wide proxy, wired to the concrete charger, exiter and
 * extra-data listener. The old login API gets an EmptyXMLoginer, and the user manager and the
 * activity stub share one XMActivityStubImpl instance.
 */
package com.calratra.game.proxy;

public class GameProxy extends CommonGameProxy {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile GameProxy instance;

    private GameProxy(XMUserManager manager, XMCharger xmCharger, XMActivityStubImpl xmActivityStub,
            XMExiter exiter, XMExtDataListener ext) {
        super(new EmptyXMLoginer(), xmCharger, xmActivityStub,exiter,ext);
        // The user manager is set after super() because no CommonGameProxy constructor accepts
        // one.
        super.setXMUserManager(manager);
    }
    
    public static XinMeiGameProxy getInstance() {
        if (instance == null) {
            synchronized (GameProxy.class) {
                if (instance == null) {
                    XMActivityStubImpl stub =  XMActivityStubImpl.getInstance();
                    instance = new GameProxy(XMUserManagerImpl.getInstance(stub),
                            new XMChargerImpl(),
                            stub,
                            new XMExiterImpl(),
                            new XMExtDataListenerImpl());
                }
            }
        }
        return instance;
    }
}
