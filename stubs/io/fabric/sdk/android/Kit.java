// Stand-in for Fabric (not on Maven Central): a kit that Fabric.with registers.
package io.fabric.sdk.android;

public abstract class Kit
{
}
