// Stand-in for play-services-tasks listeners and Task under the decompiler's names.
package tasks

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

typealias CancelListener = OnCanceledListener
typealias FailureListener = OnFailureListener
typealias SuccessListener = OnSuccessListener<Any?>
typealias ResultContinuation = SuccessContinuation<Any?, Any?>
typealias AsyncResult = Task<Any?>
