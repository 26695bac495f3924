package bogdan.deceased_expansion.mixins;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Named by the lootr and no_lootr configs: the lootr mixins apply only when CONVERT is on, the
 * no_lootr ones only when it is off.
 */
public class DeceasedMixinPlugin implements IMixinConfigPlugin {

    private boolean apply;

    @Override
    public void onLoad(String mixinPackage) {
        apply = mixinPackage.endsWith(".no_lootr") != DeceasedEarlyConfig.CONVERT;
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        return apply;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

}
