// Stand-in for MIMC's shaded protobuf ExtensionRegistryLite: wraps com.google.protobuf.ExtensionRegistryLite (protobuf-lite 3.0.1).
package com.xiaomi.mimc.j;

import com.google.protobuf.ExtensionRegistryLite;

public final class i {
    final ExtensionRegistryLite z;

    i(ExtensionRegistryLite z) {
        this.z = z;
    }
}
