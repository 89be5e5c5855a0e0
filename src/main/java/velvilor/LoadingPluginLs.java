package velvilor;

import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

/**
 * The coremod's start, named by the jar's manifest; it only hands FML the class transformer.
 */
public class LoadingPluginLs implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        // Launchwrapper builds each named class through a public no-arg constructor, as
        // CoremodTest does; it expects exactly one name.
        return new String[] { ClassTransformerLs.class.getName() };
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
