// Stand-in for the closed Unity UniWebView plugin (com.onevcat.uniwebview): holds no containers,
// since no Unity host exists in this app.
package com.onevcat.uniwebview;

import java.util.HashMap;

public class ContainerManager {
    private static ContainerManager instance = new ContainerManager();
    private final HashMap<String, Container> containers = new HashMap<>();

    public static final Companion Companion = new Companion();

    public static class Companion {
        public ContainerManager getInstance() {
            return instance;
        }
    }

    public Container getUniWebViewContainer(String name) {
        return containers.get(name);
    }

    public static class Container {
        public UniWebView getWebView() {
            return null;
        }
    }
}
