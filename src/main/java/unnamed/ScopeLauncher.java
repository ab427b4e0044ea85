/*
 * Coroutine body that, when invoked with a CoroutineScope, starts two child coroutines in that
 * scope. The first is a FetchTask given the repository, the listener and the session-id action.
 * The second is a SyncTask given the repository and the refresh state. invoke builds a fresh
 * instance through create, which stores the receiver in scope, and then runs invokeSuspend on it
 * once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final EqualityPolicy repository;
    public final Output listener;
    public final MutableState presentationRefreshCallback;
    public final Action sessionIdProvider;

    public ScopeLauncher(EqualityPolicy repository, Output listener, Action action, MutableState callback, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.listener = listener;
        this.sessionIdProvider = action;
        this.presentationRefreshCallback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance for each call keeps this instance's scope field untouched between
        // invocations.
        return ((ScopeLauncher) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScopeLauncher launcher = new ScopeLauncher(this.repository, this.listener, this.sessionIdProvider, this.presentationRefreshCallback, continuation);
        // scope is set here and read in invokeSuspend, so create has to run before invokeSuspend.
        launcher.scope = obj;
        return launcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the result it was resumed with is a failure, that failure is rethrown before any
        // child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        Action sessionIdProvider = this.sessionIdProvider;
        EqualityPolicy repository = this.repository;
        Output listener = this.listener;

        // Both launches use the empty context and the default start mode, so neither waits for the
        // other. The Job of this first launch is not kept. The returned value is the Job of the
        // second launch.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTask(repository, listener, sessionIdProvider, null, 0));
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncTask(repository, this.presentationRefreshCallback, null, 7));
    }
}
