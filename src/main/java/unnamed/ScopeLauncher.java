package unnamed;

public final class ScopeLauncher extends SuspendLambda implements Function2 {
    public Object scope;
    public final Repository repository;
    public final Listener activeSessionProvider;
    public final Callback presentationRefreshCallback;
    public final Action sessionIdProvider;

    public ScopeLauncher(Repository repository, Listener listener, Action action, Callback callback, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.activeSessionProvider = listener;
        this.sessionIdProvider = action;
        this.presentationRefreshCallback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh launcher bound to the given scope and runs it at once with Unit as the
        // resume value.
        return ((ScopeLauncher) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each run gets its own instance so the captured scope belongs to that run. The providers
        // and callback are shared.
        ScopeLauncher launcher = new ScopeLauncher(this.repository, this.activeSessionProvider, this.sessionIdProvider, this.presentationRefreshCallback, continuation);
        launcher.scope = obj;
        return launcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumed failure is rethrown before any job is launched.
        Compose.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        Action sessionIdProvider = this.sessionIdProvider;
        Repository repository = this.repository;
        Listener activeSessionProvider = this.activeSessionProvider;

        // Fetch and sync start side by side in the same scope. The first launch is not awaited, so
        // they may interleave. The sync job's handle is returned.
        Coroutines.launch(coroutineScope, null, new FetchTask(repository, activeSessionProvider, sessionIdProvider, null, 0), 3);
        return Coroutines.launch(coroutineScope, null, new SyncTask(repository, this.presentationRefreshCallback, null, 7), 3);
    }
}
