/*
 * Exercises UBLDao on the app's Room database from a single worker thread. get() then waits for
 * the task, so an assertion error inside it surfaces as this test's failure.
 */
package br.com.garvitec.database;

import static org.junit.Assert.assertEquals;

import br.com.garvitec.entity.Year;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UBLDaoTest {
    @Test
    public void insertIgnoresARepeatedIdAndDeleteClearsTheTable() throws Exception {
        UBLDao dao = UBLDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).ublDao();
        // Room refuses the main thread
        Executors.newSingleThreadExecutor().submit(() -> {
            dao.insertAll(new Year(0, 2019), new Year(1, 2020));
            // The second insert repeats id 0 and is ignored. The stored row keeps ano 2019 and the
            // count stays at 2.
            dao.insertAll(new Year(0, 2031));
            assertEquals(2019, dao.getAll().get(0).getAno());
            assertEquals(2, dao.getAll().size());
            // getById takes the season as a string: "2020" finds the row with id 1.
            assertEquals(1, dao.getById("2020").getId());
            dao.delete();
            assertEquals(0, dao.getAll().size());
            return null;
        }).get();
    }
}
