/*
 * Fills UploadImageActivity's two @Inject fields, ossHelper and repository, from the providers
 * given when it is built. injectMembers takes a value from each provider on every call, and the
 * two static helpers each set one field from a provider passed in.
 */
package com.fendara.ziv.gossip.user.personpage.photo;

import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.http.UserRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadImageActivity_MembersInjector implements MembersInjector<UploadImageActivity> {
  private final Provider<AliOssHelper> ossHelperProvider;

  private final Provider<UserRepository> repositoryProvider;

  public UploadImageActivity_MembersInjector(Provider<AliOssHelper> ossHelperProvider,
      Provider<UserRepository> repositoryProvider) {
    this.ossHelperProvider = ossHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UploadImageActivity> create(
      Provider<AliOssHelper> ossHelperProvider, Provider<UserRepository> repositoryProvider) {
    return new UploadImageActivity_MembersInjector(ossHelperProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(UploadImageActivity instance) {
    // A null activity fails here with this message, before either field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.ossHelper = ossHelperProvider.get();
    instance.repository = repositoryProvider.get();
  }

  // Sets only ossHelper, leaving repository as it was.
  public static void injectOssHelper(UploadImageActivity instance,
      Provider<AliOssHelper> ossHelperProvider) {
    instance.ossHelper = ossHelperProvider.get();
  }

  public static void injectRepository(UploadImageActivity instance,
      Provider<UserRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
